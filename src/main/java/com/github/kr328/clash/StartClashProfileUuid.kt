/*
 * Suspend function object that ignores the profile manager it receives and always returns the UUID
 * of the profile passed in at construction.
 */
package com.github.kr328.clash

import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IProfileManager

import java.util.UUID

class StartClashProfileUuid(
    private val activeProfile: Profile
) : suspend (IProfileManager) -> UUID {
    override suspend fun invoke(manager: IProfileManager): UUID {
        return activeProfile.uuid
    }
}
