/*
 * Wraps a provider list so that printing it shows each entry inside ProviderList[...].
 */
package com.github.kr328.clash.core.model

class ProviderList(providers: List<Provider>) : List<Provider> by providers {
    override fun toString(): String = joinToString(prefix = "ProviderList[", postfix = "]")
}
