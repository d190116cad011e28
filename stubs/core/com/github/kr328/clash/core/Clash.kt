// Stand-in for the native proxy engine. It routes no traffic: it downloads and validates
// profiles, loads one, lists its groups and proxies, keeps selections, measures delays by a TCP
// connect to each proxy's server:port, holds the override slots, keeps proxy providers and sends
// log messages. Traffic counters stay 0.
package com.github.kr328.clash.core

import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProviderList
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

object Clash {
    enum class OverrideSlot { Persist, Session }

    private const val CONNECT_TIMEOUT = 5000

    private class ProviderState(val config: ProviderConfig) {
        @Volatile
        var proxies: List<ProxyConfig> = emptyList()

        @Volatile
        var updatedAt: Long = 0
    }

    /**
     * The loaded profile with the selections and delays made on it.
     */
    private class Loaded(val config: ProfileConfig, val providers: Map<String, ProviderState>) {
        val selections = ConcurrentHashMap<String, String>()
        val delays = ConcurrentHashMap<String, Int>()
    }

    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Volatile
    private var loaded: Loaded? = null
    private val overrides = mutableMapOf(
        OverrideSlot.Persist to ConfigurationOverride(),
        OverrideSlot.Session to ConfigurationOverride(),
    )
    private val subscribers = CopyOnWriteArrayList<Channel<LogMessage>>()

    /**
     * Downloads the profile at url and its providers, validates them and writes the profile text
     * to target. callback gets FetchConfiguration, one FetchProviders per provider, then Verifying.
     * Throws (IOException or IllegalArgumentException, with a readable message) and writes nothing
     * when the download fails or the text is not a valid profile.
     */
    fun fetchAndValid(url: String, target: File, callback: (FetchStatus) -> Unit) {
        try {
            log(LogMessage.Level.Info, "Fetching profile from $url")
            callback(FetchStatus(FetchStatus.Action.FetchConfiguration, listOf(url), 0, 1))
            val text = download(url)
            val config = ProfileYaml.parse(text)

            config.providers.forEachIndexed { index, provider ->
                callback(FetchStatus(FetchStatus.Action.FetchProviders, listOf(provider.name), index, config.providers.size))
                ProfileYaml.parseProvider(download(provider.url), provider.name)
            }

            callback(FetchStatus(FetchStatus.Action.Verifying, listOf(url), 0, 1))
            ProfileYaml.verify(config)

            target.parentFile?.mkdirs()
            target.writeText(text)
            log(LogMessage.Level.Info, "Profile from $url is valid")
        } catch (e: Exception) {
            log(LogMessage.Level.Error, "Fetching profile from $url failed: ${e.message}")
            throw e
        }
    }

    /**
     * Loads a validated profile file; its providers are fetched now (one that fails stays empty
     * and is logged). Selections and delays start afresh.
     */
    fun load(file: File) {
        try {
            val config = ProfileYaml.parse(file.readText()).also { ProfileYaml.verify(it) }
            val providers = config.providers.associate { it.name to ProviderState(it) }
            // Every load downloads each provider again, and the provider's path and interval keys
            // are never read. The native engine first reuses the file at the provider's path while
            // it is younger than the interval, and afterwards refreshes it on that interval.
            providers.values.forEach {
                try {
                    fetchProvider(it)
                } catch (e: Exception) {
                    log(LogMessage.Level.Warning, "Provider '${it.config.name}' not loaded: ${e.message}")
                }
            }

            loaded = Loaded(config, providers)
            log(
                LogMessage.Level.Info,
                "Loaded ${file.path}: ${config.proxies.size} proxies, ${config.groups.size} groups, ${providers.size} providers",
            )
        } catch (e: Exception) {
            log(LogMessage.Level.Error, "Loading ${file.path} failed: ${e.message}")
            throw e
        }
    }

    /**
     * Unloads the profile and clears the Session override; the Persist override stays.
     */
    fun reset() {
        loaded = null
        synchronized(overrides) {
            overrides[OverrideSlot.Session] = ConfigurationOverride()
        }
        log(LogMessage.Level.Info, "Engine reset")
    }

    /**
     * The mode is the Session override's, else the Persist override's, else the profile's, else Rule.
     */
    fun queryTunnelState(): TunnelState {
        val mode = synchronized(overrides) {
            overrides.getValue(OverrideSlot.Session).mode ?: overrides.getValue(OverrideSlot.Persist).mode
        }

        return TunnelState(mode ?: loaded?.config?.mode ?: TunnelState.Mode.Rule)
    }

    /** The stand-in routes no traffic. */
    fun queryTrafficNow(): Long = 0

    /** The stand-in routes no traffic. */
    fun queryTrafficTotal(): Long = 0

    fun queryOverride(slot: OverrideSlot): ConfigurationOverride {
        return synchronized(overrides) { overrides.getValue(slot).copy() }
    }

    fun patchOverride(slot: OverrideSlot, override: ConfigurationOverride) {
        synchronized(overrides) { overrides[slot] = override.copy() }
        log(LogMessage.Level.Info, "Override $slot: mode=${override.mode}")
    }

    /**
     * excludeNotSelectable hides the groups that are not selectors.
     */
    fun queryGroupNames(excludeNotSelectable: Boolean): List<String> {
        val groups = loaded?.config?.groups ?: return emptyList()

        return groups.filter { !excludeNotSelectable || it.type == Proxy.Type.Selector }.map { it.name }
    }

    /**
     * An unknown group gives an empty group of type Unknown.
     */
    fun queryGroup(name: String, sort: ProxySort): ProxyGroup {
        val state = loaded
        val group = state?.group(name) ?: return ProxyGroup(Proxy.Type.Unknown, emptyList(), "")
        val proxies = state.members(group).map { state.describe(it) }
        val sorted = when (sort) {
            ProxySort.Default -> proxies
            ProxySort.Title -> proxies.sortedBy { it.title }
            ProxySort.Delay -> proxies.sortedBy { if (it.delay > 0) it.delay else Int.MAX_VALUE }
        }

        return ProxyGroup(group.type, sorted, state.now(group, emptySet()))
    }

    /**
     * Selects name in a Selector group; false for other groups and for names not in the group.
     */
    fun patchSelector(group: String, name: String): Boolean {
        val state = loaded
        val target = state?.group(group)
        if (target == null || target.type != Proxy.Type.Selector || name !in state.members(target)) {
            log(LogMessage.Level.Warning, "Cannot select '$name' in group '$group'")
            return false
        }

        state.selections[group] = name
        log(LogMessage.Level.Info, "Selected '$name' in group '$group'")
        return true
    }

    /**
     * Measures the delay of each proxy of the group by a TCP connect to its server:port; a proxy
     * that cannot be reached gets delay 0. unifiedDelay connects twice and takes the second
     * connect's time (0 if either fails).
     */
    suspend fun healthCheck(group: String, unifiedDelay: Boolean) {
        val state = loaded
        val target = state?.group(group)
        if (target == null) {
            log(LogMessage.Level.Warning, "No group '$group' to test")
            return
        }

        coroutineScope {
            state.members(target).mapNotNull { state.proxy(it) }.forEach { proxy ->
                launch(Dispatchers.IO) {
                    // Only the TCP handshake to server:port is timed, so any open port counts as
                    // reachable whatever protocol answers on it. The native engine instead sends a
                    // request through the proxy to the group's test URL and times that;
                    // ProfileYaml here does not even read a group's url key.
                    val delay = connect(proxy.server, proxy.port).let {
                        if (unifiedDelay && it > 0) connect(proxy.server, proxy.port) else it
                    }
                    state.delays[proxy.name] = delay
                    if (delay > 0) {
                        log(LogMessage.Level.Info, "Delay of '${proxy.name}': $delay ms")
                    } else {
                        log(LogMessage.Level.Warning, "'${proxy.name}' (${proxy.server}:${proxy.port}) is unreachable")
                    }
                }
            }
        }
    }

    fun queryProviders(): ProviderList {
        val providers = loaded?.providers?.values.orEmpty().map {
            // Every provider is reported as a proxy provider fetched over HTTP, stamped with the
            // time of its last successful download. The native engine reports each provider's own
            // kind and vehicle, such as rule providers or file-backed ones.
            Provider(it.config.name, Provider.Type.Proxy, Provider.VehicleType.HTTP, it.updatedAt)
        }

        return ProviderList(providers)
    }

    /**
     * Fetches the provider's proxies again from its URL. Only proxy providers exist.
     */
    fun updateProvider(type: Provider.Type, name: String) {
        val provider = loaded?.providers?.get(name)?.takeIf { type == Provider.Type.Proxy }
            ?: throw IllegalArgumentException("No $type provider '$name'")

        try {
            fetchProvider(provider)
        } catch (e: Exception) {
            log(LogMessage.Level.Error, "Updating provider '$name' failed: ${e.message}")
            throw e
        }
    }

    /**
     * A channel of the log messages from now on; cancel it to unsubscribe.
     */
    fun subscribeLogcat(): ReceiveChannel<LogMessage> {
        val channel = Channel<LogMessage>(256, BufferOverflow.DROP_OLDEST)
        subscribers.add(channel)
        channel.invokeOnClose { subscribers.remove(channel) }

        return channel
    }

    /**
     * offset is the raw offset in seconds.
     */
    fun notifyTimeZoneChanged(name: String, offset: Int) {
        log(LogMessage.Level.Info, "Time zone: $name (UTC offset ${offset}s)")
    }

    private fun log(level: LogMessage.Level, message: String) {
        val log = LogMessage(level, message, Date())
        subscribers.forEach { it.trySend(log) }
    }

    private fun download(url: String): String {
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            throw IOException("'$url' is not an http(s) URL")
        }

        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")

                return response.body?.string().orEmpty()
            }
        } catch (e: IOException) {
            throw IOException("Download of $url failed: ${e.message}", e)
        }
    }

    private fun fetchProvider(provider: ProviderState) {
        provider.proxies = ProfileYaml.parseProvider(download(provider.config.url), provider.config.name)
        provider.updatedAt = System.currentTimeMillis()
        log(LogMessage.Level.Info, "Provider '${provider.config.name}': ${provider.proxies.size} proxies")
    }

    private fun connect(server: String, port: Int): Int {
        return try {
            Socket().use {
                val start = System.nanoTime()
                it.connect(InetSocketAddress(server, port), CONNECT_TIMEOUT)
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start).toInt().coerceAtLeast(1)
            }
        } catch (e: IOException) {
            0
        }
    }

    private fun Loaded.group(name: String): GroupConfig? = config.groups.find { it.name == name }

    private fun Loaded.proxy(name: String): ProxyConfig? {
        return config.proxies.find { it.name == name }
            ?: providers.values.firstNotNullOfOrNull { provider -> provider.proxies.find { it.name == name } }
    }

    private fun Loaded.members(group: GroupConfig): List<String> {
        val fromProviders = group.use.flatMap { name -> providers[name]?.proxies.orEmpty().map { it.name } }

        return (group.proxies + fromProviders).distinct()
    }

    /**
     * The member a group uses: a Selector its selection, URLTest the fastest, Fallback the first
     * reachable, else the first member.
     */
    private fun Loaded.now(group: GroupConfig, visited: Set<String>): String {
        val members = members(group)
        val seen = visited + group.name

        return when (group.type) {
            Proxy.Type.Selector -> selections[group.name]?.takeIf { it in members }
            Proxy.Type.URLTest -> members.filter { delay(it, seen) > 0 }.minByOrNull { delay(it, seen) }
            Proxy.Type.Fallback -> members.firstOrNull { delay(it, seen) > 0 }
            else -> null
        } ?: members.firstOrNull().orEmpty()
    }

    /**
     * A group's delay is that of the member it uses; visited stops reference loops.
     */
    private fun Loaded.delay(name: String, visited: Set<String>): Int {
        val group = group(name) ?: return delays[name] ?: 0
        if (name in visited) return 0

        return delay(now(group, visited), visited + name)
    }

    private fun Loaded.describe(name: String): Proxy {
        val type = group(name)?.type ?: proxy(name)?.type ?: when (name) {
            ProfileYaml.DIRECT -> Proxy.Type.Direct
            ProfileYaml.REJECT -> Proxy.Type.Reject
            else -> Proxy.Type.Unknown
        }

        return Proxy(name, name, type.name, type, delay(name, emptySet()))
    }
}
