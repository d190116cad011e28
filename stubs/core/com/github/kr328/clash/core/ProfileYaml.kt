// Part of the stand-in for the native proxy engine (see Clash.kt): reads a profile's YAML and
// checks that it is a profile the stand-in can load.
package com.github.kr328.clash.core

import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.TunnelState
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.constructor.SafeConstructor
import org.yaml.snakeyaml.error.YAMLException

internal class ProxyConfig(val name: String, val type: Proxy.Type, val server: String, val port: Int)

/**
 * proxies are names of proxies, of other groups, DIRECT or REJECT; use names proxy providers whose
 * proxies the group adds.
 */
internal class GroupConfig(
    val name: String,
    val type: Proxy.Type,
    val proxies: List<String>,
    val use: List<String>,
)

internal class ProviderConfig(val name: String, val url: String)

internal class ProfileConfig(
    val mode: TunnelState.Mode?,
    val proxies: List<ProxyConfig>,
    val groups: List<GroupConfig>,
    val providers: List<ProviderConfig>,
)

/**
 * Every failure is an IllegalArgumentException whose message starts with "Invalid profile:" and
 * says what is wrong.
 */
internal object ProfileYaml {
    const val DIRECT = "DIRECT"
    const val REJECT = "REJECT"

    private val proxyTypes = mapOf(
        "ss" to Proxy.Type.Shadowsocks,
        "socks5" to Proxy.Type.Socks5,
        "http" to Proxy.Type.Http,
        "vmess" to Proxy.Type.Vmess,
        "vless" to Proxy.Type.Vless,
        "trojan" to Proxy.Type.Trojan,
        "hysteria2" to Proxy.Type.Hysteria2,
    )

    private val groupTypes = mapOf(
        "select" to Proxy.Type.Selector,
        "url-test" to Proxy.Type.URLTest,
        "fallback" to Proxy.Type.Fallback,
        "load-balance" to Proxy.Type.LoadBalance,
        "relay" to Proxy.Type.Relay,
    )

    /**
     * Checks the shape: a map with a proxies list, a proxy-groups list, optionally a
     * proxy-providers map, rules and mode.
     */
    fun parse(text: String): ProfileConfig {
        val root = load(text) as? Map<*, *> ?: invalid("the text is not a YAML map")

        val mode = root["mode"]?.let { m ->
            TunnelState.Mode.entries.find { it.name.equals(m.toString(), ignoreCase = true) }
                ?: invalid("unknown mode '$m'")
        }
        // Both lists must be present here. The native engine takes a missing proxies or
        // proxy-groups key as an empty list, so a profile holding only mode and rules loads there
        // but fails this check.
        val proxies = list(root, "proxies", "the profile")
            .mapIndexed { i, node -> proxy(node, "proxies[$i]") }
        val groups = list(root, "proxy-groups", "the profile")
            .mapIndexed { i, node -> group(node, "proxy-groups[$i]") }
        val providers = when (val node = root["proxy-providers"]) {
            null -> emptyList()
            is Map<*, *> -> node.map { (name, value) -> provider(name.toString(), value) }
            else -> invalid("proxy-providers is not a map")
        }
        // Rules are only checked to be a list. The native engine parses each rule and rejects the
        // profile when one is malformed.
        if (root["rules"] != null && root["rules"] !is List<*>) invalid("rules is not a list")

        return ProfileConfig(mode, proxies, groups, providers)
    }

    /**
     * A provider's text: a map with a proxies list.
     */
    fun parseProvider(text: String, provider: String): List<ProxyConfig> {
        val root = load(text) as? Map<*, *> ?: invalid("provider '$provider' is not a YAML map")

        return list(root, "proxies", "provider '$provider'")
            .mapIndexed { i, node -> proxy(node, "provider '$provider' proxies[$i]") }
    }

    /**
     * Names are unique, and every name a group refers to exists.
     */
    fun verify(config: ProfileConfig) {
        val names = mutableSetOf(DIRECT, REJECT)
        for (name in config.proxies.map { it.name } + config.groups.map { it.name }) {
            if (!names.add(name)) invalid("the name '$name' is used twice")
        }

        val providers = config.providers.map { it.name }.toSet()
        for (group in config.groups) {
            group.proxies.forEach {
                if (it !in names) invalid("group '${group.name}' refers to unknown proxy '$it'")
            }
            group.use.forEach {
                if (it !in providers) invalid("group '${group.name}' uses unknown provider '$it'")
            }
        }
    }

    private fun load(text: String): Any? {
        return try {
            Yaml(SafeConstructor(LoaderOptions())).load<Any?>(text)
        } catch (e: YAMLException) {
            invalid("not YAML (${e.message?.lineSequence()?.firstOrNull()})")
        }
    }

    private fun list(map: Map<*, *>, key: String, owner: String): List<*> {
        return map[key] as? List<*> ?: invalid("$owner does not contain a '$key' list")
    }

    private fun proxy(node: Any?, where: String): ProxyConfig {
        val map = node as? Map<*, *> ?: invalid("$where is not a map")
        val name = map["name"]?.toString()?.takeIf { it.isNotBlank() } ?: invalid("$where has no name")
        val type = map["type"]?.toString() ?: invalid("proxy '$name' has no type")
        val server = map["server"]?.toString()?.takeIf { it.isNotBlank() }
            ?: invalid("proxy '$name' has no server")
        val port = map["port"]?.toString()?.toIntOrNull()?.takeIf { it in 1..65535 }
            ?: invalid("proxy '$name' has no valid port")

        // An unrecognised type becomes Unknown, and keys such as cipher, uuid or password are
        // never checked. The native engine rejects an unsupported type and a proxy missing the
        // fields its type needs.
        return ProxyConfig(name, proxyTypes[type.lowercase()] ?: Proxy.Type.Unknown, server, port)
    }

    private fun group(node: Any?, where: String): GroupConfig {
        val map = node as? Map<*, *> ?: invalid("$where is not a map")
        val name = map["name"]?.toString()?.takeIf { it.isNotBlank() } ?: invalid("$where has no name")
        val type = groupTypes[map["type"]?.toString()?.lowercase()]
            ?: invalid("group '$name' has an unknown type '${map["type"]}'")
        val proxies = names(map["proxies"], "group '$name' proxies")
        val use = names(map["use"], "group '$name' use")
        if (proxies.isEmpty() && use.isEmpty()) invalid("group '$name' has no proxies")

        return GroupConfig(name, type, proxies, use)
    }

    private fun provider(name: String, node: Any?): ProviderConfig {
        val map = node as? Map<*, *> ?: invalid("provider '$name' is not a map")
        val url = map["url"]?.toString()?.takeIf { it.isNotBlank() } ?: invalid("provider '$name' has no url")

        return ProviderConfig(name, url)
    }

    private fun names(node: Any?, what: String): List<String> {
        return when (node) {
            null -> emptyList()
            is List<*> -> node.map { it?.toString() ?: invalid("$what holds an empty name") }
            else -> invalid("$what is not a list")
        }
    }

    private fun invalid(message: String): Nothing {
        throw IllegalArgumentException("Invalid profile: $message")
    }
}
