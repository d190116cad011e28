/*
 * Routes a BaseActivity event for a logged-in MainActivity to its handling; every branch ends by
 * calling fetch on the design, so the screen is refreshed whatever the event.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.design.MainDesign

suspend fun handleLoggedInEvent(
    activity: MainActivity,
    design: MainDesign,
    event: BaseActivity.Event
) {
    when (event) {
        BaseActivity.Event.ClashStart -> {
            // A start or stop event clears the reconnect counter.
            activity.reconnectAttempts = 0
            activity.fetch(design)
        }
        BaseActivity.Event.ClashStop -> {
            activity.reconnectAttempts = 0
            if (!activity.userManualDisconnectFlag) {
                Log.d("VPN stopped by system, resetting manual disconnect flag")
            }
            activity.fetch(design)
        }
        BaseActivity.Event.ServiceRecreated -> {
            Log.i("MainActivity: Service recreated event received")
            // During startup the recreation handling is skipped and only the refresh runs.
            if (activity.isAppStartup) {
                Log.i("App is in startup phase, ignoring ServiceRecreated event")
                activity.fetch(design)
                return
            }
            activity.handleServiceRecreated(design)
            activity.fetch(design)
        }
        else -> {
            activity.fetch(design)
        }
    }
}
