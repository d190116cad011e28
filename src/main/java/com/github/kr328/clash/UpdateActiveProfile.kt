/*
 * Updates the active profile by its uuid, makes no call when no profile is active, and swallows
 * any exception.
 */
package com.github.kr328.clash

import com.github.kr328.clash.service.remote.IProfileManager

/**
 * 更新活跃的config
 */
private suspend fun IProfileManager.updateActiveProfile() {
    val activeProfile = queryActive()
    try {
        activeProfile?.let {
            update(activeProfile.uuid)
        }
    } catch (e: Exception) {
        // 忽略更新错误
    }
}
