/*
 * Switches to Global mode in a coroutine on the main thread: stores the mode name, shows a loading
 * dialog, patches the session override's mode, then calls startServer.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.util.withClash
import com.github.kr328.clash.utity.LoadingDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchGlobalSwitch(activity: MainActivity, clashManager: IClashManager): Job =
    CoroutineScope(Dispatchers.Main).launch {
        PreferenceManager.setModeName(TunnelState.Mode.Global.name)
        LoadingDialog.show(activity, "正在切换中...")
        withClash {
            queryProxyGroupNames(activity.uiStore.proxyExcludeNotSelectable)
        }
        withClash {
            val override = queryOverride(Clash.OverrideSlot.Session)
            override.mode = TunnelState.Mode.Global
            patchOverride(Clash.OverrideSlot.Session, override)
        }
        activity.startServer()
    }
