/*
 * Activates the first profile that queryAll returns, so at least one profile must exist.
 */
package com.github.kr328.clash

import com.github.kr328.clash.service.remote.IProfileManager

private suspend fun ActivateFirstProfile(manager: IProfileManager) {
    val profile = manager.queryAll().first()
    manager.setActive(profile)
}
