/*
 * Logs, activates the profile through the activity, then reports the given fetch status through
 * the callback.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.FetchStatus

suspend fun activateAndUpdate(
    activity: MainActivity,
    updateStatus: suspend (FetchStatus) -> Unit,
    status: FetchStatus
) {
    println("激活配置文件...")
    activity.activeProfile()
    updateStatus(status)
}
