/*
 * Switches to Rule mode within the activity's lifecycle scope, so the work is cancelled if the
 * activity is destroyed.
 */
package com.github.kr328.clash

import androidx.lifecycle.lifecycleScope
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.util.withClash
import com.github.kr328.clash.utity.LoadingDialog

import kotlinx.coroutines.launch

 fun switchToRule(activity: MainActivity) {
    activity.lifecycleScope.launch {
        PreferenceManager.setModeName(TunnelState.Mode.Rule.name)
        LoadingDialog.show(activity, "正在切换中...")
        // Query then patch so only the mode changes; startServer runs once this block has
        // returned.
        withClash {
            val override = queryOverride(Clash.OverrideSlot.Session)
            override.mode = TunnelState.Mode.Rule
            patchOverride(Clash.OverrideSlot.Session, override)
        }
        activity.startServer()
    }
}
