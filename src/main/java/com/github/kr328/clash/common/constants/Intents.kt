/*
 * Action names and the extra key shared by the VPN service's broadcasts and their receivers; the
 * fully qualified actions keep them apart from other apps' actions.
 */
package com.github.kr328.clash.common.constants

/**
 * Broadcasts the VPN service sends to the app (package-local).
 */
object Intents {
    const val ACTION_CLASH_STARTED = "com.github.kr328.clash.intent.action.CLASH_STARTED"
    const val ACTION_CLASH_STOPPED = "com.github.kr328.clash.intent.action.CLASH_STOPPED"
    const val ACTION_SERVICE_RECREATED = "com.github.kr328.clash.intent.action.SERVICE_RECREATED"
    const val ACTION_PROFILE_CHANGED = "com.github.kr328.clash.intent.action.PROFILE_CHANGED"

    const val EXTRA_STOP_REASON = "stop_reason"
}
