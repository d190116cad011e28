/*
 * Deletes every profile the manager reports, one delete call per profile uuid.
 */
package com.github.kr328.clash

import com.github.kr328.clash.service.remote.IProfileManager

suspend fun deleteAllProfiles(manager: IProfileManager) {
    val profiles = manager.queryAll()
    // An empty result returns before any delete call.
    if (profiles.isEmpty()) return

    profiles.forEach { profile ->
        manager.delete(profile.uuid)
    }
}
