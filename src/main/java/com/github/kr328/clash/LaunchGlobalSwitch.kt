package com.github.kr328.clash

import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.util.withClash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchGlobalSwitch(activity: MainActivity, clashManager: IClashManager): Job =
    CoroutineScope(Dispatchers.Main).launch {
        PreferenceManager.setModeName(TunnelState.Mode.Global.name)
        com.github.kr328.clash.utity.LoadingDialog.show(activity, "正在切换中...")
        val availableGlobalGroups = withClash {
            queryProxyGroupNames(activity.uiStore.proxyExcludeNotSelectable)
        }
        // The session override is read and written back with only the mode changed.
        withClash {
            val o = queryOverride(com.github.kr328.clash.core.Clash.OverrideSlot.Session)
            o.mode = TunnelState.Mode.Global
            patchOverride(com.github.kr328.clash.core.Clash.OverrideSlot.Session, o)
        }
        // Starts only after the patch call returns.
        activity.startServer()
    }
