/*
 * Suspending facade over the running engine, which callers reach through withClash. The query
 * methods read tunnel state, traffic counters, proxy groups, providers and override slots. The
 * patch methods, healthCheck and updateProvider change engine state. subscribeLogcat returns a
 * channel of log messages that the caller drains for as long as it needs them.
 */
package com.github.kr328.clash.service.remote

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProviderList
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import kotlinx.coroutines.channels.ReceiveChannel

interface IClashManager {
    suspend fun queryTunnelState(): TunnelState
    suspend fun queryTrafficNow(): Long
    suspend fun queryTrafficTotal(): Long
    suspend fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String>
    suspend fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup
    suspend fun queryProviders(): ProviderList
    suspend fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride
    suspend fun patchSelector(group: String, name: String): Boolean
    suspend fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride)
    suspend fun patchProperty(mode: String)
    suspend fun healthCheck(group: String)
    suspend fun updateProvider(type: Provider.Type, name: String)
    suspend fun subscribeLogcat(): ReceiveChannel<LogMessage>
}
