package com.github.kr328.clash.core.model

/**
 * now is the name of the proxy the group currently uses.
 */
data class ProxyGroup(
    val type: Proxy.Type,
    val proxies: List<Proxy>,
    val now: String,
)
