package com.github.kr328.clash

import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.service.remote.IClashManager

suspend fun applyDirectOverride(clashManager: IClashManager) {
    val realTunnelState = TunnelState.Mode.Direct
    // The mode name is saved before the session override is read, changed and written back whole.
    PreferenceManager.setModeName(realTunnelState.name)
    val override =
        clashManager.queryOverride(com.github.kr328.clash.core.Clash.OverrideSlot.Session)
    override.mode = realTunnelState
    clashManager.patchOverride(com.github.kr328.clash.core.Clash.OverrideSlot.Session, override)
}
