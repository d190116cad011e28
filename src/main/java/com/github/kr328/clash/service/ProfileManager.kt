/*
 * Stores all profiles and the per-profile screen modes in profiles.json, and turns a profile's
 * source into an imported config the engine can load. Every change goes through edit, which
 * rereads the file, applies the change and writes it back under one lock shared by all instances,
 * so TunService's ProfileManager and the app's see the same data. A profile is created or patched
 * as pending and becomes imported only after update or commit fetches and validates it.
 */
package com.github.kr328.clash.service

import android.content.Context
import android.content.Intent
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IFetchObserver
import com.github.kr328.clash.service.remote.IProfileManager
import com.google.gson.Gson
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the profiles in one JSON file in the files dir; an imported profile's config is
 * imported/<uuid>/config.yaml. Failures throw an exception whose message says what went wrong.
 */
class ProfileManager(private val context: Context) : IProfileManager {
    /**
     * screenmodes holds the mode text committed for a profile, by its uuid.
     */
    private class Store(
        var profiles: List<Profile> = emptyList(),
        var screenmodes: MutableMap<String, String> = mutableMapOf(),
    )

    override suspend fun create(type: Profile.Type, name: String, source: String): UUID {
        val profile = Profile(
            uuid = UUID.randomUUID(),
            name = name,
            type = type,
            source = source,
            active = false,
            interval = 0,
            upload = 0,
            download = 0,
            total = 0,
            expire = 0,
            updatedAt = 0,
            imported = false,
            pending = true,
        )
        edit { it.profiles += profile }

        return profile.uuid
    }

    override suspend fun patch(uuid: UUID, name: String, source: String, interval: Long) {
        edit { store ->
            val profile = store.find(uuid)
            // The new source is not fetched here; pending marks it until the next import, and the
            // old imported config stays in place meanwhile.
            store.replace(profile.copy(name = name, source = source, interval = interval, pending = true))
        }
    }

    override suspend fun update(uuid: UUID) {
        import(uuid, null)
    }

    override suspend fun commit(uuid: UUID?, callback: IFetchObserver?) {
        import(uuid ?: throw IllegalArgumentException("No profile to commit"), callback)
    }

    override suspend fun commit(screenmode: String) {
        // Without an active profile nothing is stored, though the file is still rewritten.
        edit { store ->
            store.profiles.find { it.active }?.let { store.screenmodes[it.uuid.toString()] = screenmode }
        }
    }

    override suspend fun delete(uuid: UUID) {
        edit { store ->
            store.profiles = store.profiles.filter { it.uuid != uuid }
            store.screenmodes.remove(uuid.toString())
        }
        // The imported folder is removed after the store no longer lists the profile, outside the
        // lock.
        withContext(Dispatchers.IO) {
            importedDir(uuid).deleteRecursively()
        }
    }

    override suspend fun queryByUUID(uuid: UUID): Profile? {
        return read().profiles.find { it.uuid == uuid }
    }

    override suspend fun queryAll(): List<Profile> {
        return read().profiles
    }

    override suspend fun queryActive(): Profile? {
        return read().profiles.find { it.active }
    }

    /**
     * When another profile becomes active while the service runs, the engine loads it.
     */
    override suspend fun setActive(profile: Profile) {
        val (changed, active) = edit { store ->
            val target = store.find(profile.uuid)
            // changed is false when the target was already active; then no reload happens.
            val changed = store.profiles.find { it.active }?.uuid != target.uuid
            store.profiles = store.profiles.map { it.copy(active = it.uuid == target.uuid) }
            changed to target.copy(active = true)
        }

        // Switching to a profile that is not imported yet only marks it active.
        if (changed && active.imported) reloadIfRunning()
    }

    fun configFile(uuid: UUID): File = File(importedDir(uuid), "config.yaml")

    /**
     * Fetches and validates the profile's source into a pending folder, then moves it to
     * imported/<uuid>. The observer gets each step; Verifying is passed on only once the import
     * is recorded, because the app starts the service on it. On failure nothing is imported.
     */
    private suspend fun import(uuid: UUID, callback: IFetchObserver?) = withContext(Dispatchers.IO) {
        val profile = queryByUUID(uuid) ?: throw IllegalArgumentException("No profile $uuid")
        val pending = File(context.filesDir, "pending/$uuid")
        var verifying: FetchStatus? = null

        try {
            // Clears whatever a failed earlier import may have left.
            pending.deleteRecursively()
            Clash.fetchAndValid(profile.source, File(pending, "config.yaml")) {
                if (it.action == FetchStatus.Action.Verifying) verifying = it else callback?.updateStatus(it)
            }

            val imported = importedDir(uuid)
            // The old config is removed first so the rename can put the new folder in its place.
            imported.deleteRecursively()
            imported.parentFile?.mkdirs()
            if (!pending.renameTo(imported)) throw IllegalStateException("Cannot store the profile in $imported")
        } finally {
            // After a successful rename pending no longer exists; after a failure this removes the
            // partial download.
            pending.deleteRecursively()
        }

        // Looks the profile up again instead of reusing the one read before the fetch, so changes
        // made meanwhile, such as a patch or an activation, are kept.
        val updated = edit { store ->
            val current = store.find(uuid)
            current.copy(imported = true, pending = false, updatedAt = System.currentTimeMillis())
                .also { store.replace(it) }
        }

        verifying?.let { callback?.updateStatus(it) }

        // Uses updated.active, the current state, so a profile activated during the fetch is
        // loaded too.
        if (updated.active) reloadIfRunning()
    }

    private suspend fun reloadIfRunning() = withContext(Dispatchers.IO) {
        // Without a running service there is nothing to reload; TunService loads the active
        // profile when it starts.
        if (!StatusProvider.serviceRunning) return@withContext
        val active = read().profiles.find { it.active } ?: return@withContext

        Clash.load(configFile(active.uuid))
        // setPackage keeps the intent in this app, where Broadcasts passes it on as
        // onProfileChanged.
        context.sendBroadcast(Intent(Intents.ACTION_PROFILE_CHANGED).setPackage(context.packageName))
    }

    private fun importedDir(uuid: UUID): File = File(context.filesDir, "imported/$uuid")

    private fun Store.find(uuid: UUID): Profile {
        return profiles.find { it.uuid == uuid } ?: throw IllegalArgumentException("No profile $uuid")
    }

    private fun Store.replace(profile: Profile) {
        profiles = profiles.map { if (it.uuid == profile.uuid) profile else it }
    }

    private fun read(): Store = synchronized(lock) {
        val file = File(context.filesDir, STORE)
        // A missing file reads as an empty store, so a fresh install has no profiles.
        if (file.exists()) gson.fromJson(file.readText(), Store::class.java) else Store()
    }

    private fun <T> edit(block: (Store) -> T): T = synchronized(lock) {
        val store = read()
        val result = block(store)
        val file = File(context.filesDir, STORE)
        // Writing to a temporary file and renaming it means profiles.json is never left
        // half-written by a failed write.
        val temp = File(context.filesDir, "$STORE.tmp")
        temp.writeText(gson.toJson(store))
        if (!temp.renameTo(file)) throw IllegalStateException("Cannot write $file")
        result
    }

    companion object {
        private const val STORE = "profiles.json"
        /**
         * Kept in the companion so every instance shares one lock.
         */
        private val lock = Any()
        private val gson = Gson()
    }
}
