/*
 * Implements IClashManager by calling the engine's Clash functions directly, since the engine
 * lives in the same process; nothing here keeps state between calls. Most methods pass their
 * arguments and results through unchanged. Two add a step: patchProperty edits one field of the
 * Session override, and healthCheck adds a setting read from ServiceStore.
 */
package com.github.kr328.clash.service

import android.content.Context
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProviderList
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.ServiceStore
import com.github.kr328.clash.service.remote.IClashManager
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The app's view of the engine, which runs in this process.
 */
class ClashManager(private val context: Context) : IClashManager {
    override suspend fun queryTunnelState(): TunnelState = Clash.queryTunnelState()

    override suspend fun queryTrafficNow(): Long = Clash.queryTrafficNow()

    override suspend fun queryTrafficTotal(): Long = Clash.queryTrafficTotal()

    override suspend fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String> {
        return Clash.queryGroupNames(excludeNotSelectable)
    }

    override suspend fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup {
        return Clash.queryGroup(name, proxySort)
    }

    override suspend fun queryProviders(): ProviderList = Clash.queryProviders()

    override suspend fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride {
        return Clash.queryOverride(slot)
    }

    override suspend fun patchSelector(group: String, name: String): Boolean {
        return Clash.patchSelector(group, name)
    }

    override suspend fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride) {
        Clash.patchOverride(slot, configuration)
    }

    /**
     * Sets the Session override's mode from "direct", "global" or "rule".
     */
    override suspend fun patchProperty(mode: String) {
        // Reading the current Session override first keeps its other fields when it is patched
        // back.
        val override = Clash.queryOverride(Clash.OverrideSlot.Session)
        // Matches an entry's name ignoring case, so "rule" and "RULE" select the same mode; a
        // string that matches no entry throws before anything is patched.
        override.mode = TunnelState.Mode.entries.find { it.name.equals(mode, ignoreCase = true) }
            ?: throw IllegalArgumentException("Unknown mode: $mode")
        Clash.patchOverride(Clash.OverrideSlot.Session, override)
    }

    /**
     * Honours the unified delay setting.
     */
    override suspend fun healthCheck(group: String) {
        // ServiceStore is read on every call, so a changed unified delay setting applies to the
        // next check.
        Clash.healthCheck(group, ServiceStore(context).unifiedDelay)
    }

    override suspend fun updateProvider(type: Provider.Type, name: String) {
        Clash.updateProvider(type, name)
    }

    override suspend fun subscribeLogcat(): ReceiveChannel<LogMessage> = Clash.subscribeLogcat()
}
