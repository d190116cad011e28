/*
 * Describes one proxy or proxy-group entry for display. Type lists the single protocols first,
 * then the group kinds built from other proxies, then Unknown.
 */
package com.github.kr328.clash.core.model

/**
 * delay is in milliseconds; 0 means untested or unreachable.
 */
data class Proxy(
    val name: String,
    val title: String,
    val subtitle: String,
    val type: Type,
    val delay: Int,
) {
    enum class Type {
        Direct,
        Reject,
        Shadowsocks,
        Socks5,
        Http,
        Vmess,
        Vless,
        Trojan,
        Hysteria2,

        Relay,
        Selector,
        Fallback,
        URLTest,
        LoadBalance,

        Unknown,
    }
}
