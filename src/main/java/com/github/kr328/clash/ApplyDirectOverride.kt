/*
 * Switches to Direct mode: stores the mode name in preferences, then rewrites only the mode of the
 * session override through the manager.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.service.remote.IClashManager

suspend fun applyDirectOverride(clashManager: IClashManager) {
    val mode = TunnelState.Mode.Direct
    PreferenceManager.setModeName(mode.name)
    // The current override is read first so its other fields survive the patch.
    val override =
        clashManager.queryOverride(Clash.OverrideSlot.Session)
    override.mode = mode
    clashManager.patchOverride(Clash.OverrideSlot.Session, override)
}
