/*
 * Suspending profile store that callers reach through withProfile. A profile is made by create,
 * edited by patch and settled by commit. The query methods return Profile snapshots, or null when
 * the profile is unknown or none is active.
 */
package com.github.kr328.clash.service.remote

import com.github.kr328.clash.service.model.Profile
import java.util.UUID

interface IProfileManager {
    suspend fun create(type: Profile.Type, name: String, source: String = ""): UUID
    suspend fun patch(uuid: UUID, name: String, source: String, interval: Long)
    suspend fun update(uuid: UUID)
    suspend fun commit(uuid: UUID?, callback: IFetchObserver? = null)
    suspend fun commit(screenmode: String)
    suspend fun delete(uuid: UUID)
    suspend fun queryByUUID(uuid: UUID): Profile?
    suspend fun queryAll(): List<Profile>
    suspend fun queryActive(): Profile?
    suspend fun setActive(profile: Profile)
}
