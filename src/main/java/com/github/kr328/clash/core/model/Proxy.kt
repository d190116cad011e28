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
    enum class Type(val group: Boolean) {
        Direct(false),
        Reject(false),
        Shadowsocks(false),
        Socks5(false),
        Http(false),
        Vmess(false),
        Vless(false),
        Trojan(false),
        Hysteria2(false),

        Relay(true),
        Selector(true),
        Fallback(true),
        URLTest(true),
        LoadBalance(true),

        Unknown(false),
    }
}
