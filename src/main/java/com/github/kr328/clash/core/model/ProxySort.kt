/*
 * The orders a proxy list can take: as given, by title or by delay.
 */
package com.github.kr328.clash.core.model

enum class ProxySort {
    Default, Title, Delay
}
