/*
 * Deletes every profile returned by queryAll, but only when there are two or more; with zero or
 * one profile, nothing is removed.
 */
package com.github.kr328.clash

import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IProfileManager

internal class StartClashDeleteCoroutine {
    internal suspend operator fun invoke(service: IProfileManager) {
        val all: List<Profile> = service.queryAll()
        if (all.isEmpty() || (all.size <= 1)) {
            return
        }
        for (p in all) {
            service.delete(p.uuid)
        }
    }
}
