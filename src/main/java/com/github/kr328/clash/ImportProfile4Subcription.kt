/*
 * Runs the import in two stages through the profile service: creation, then a commit that reports
 * fetch statuses. uuid is a shared holder that starts null, and every step after creation reads
 * the new profile's id from it. If it is still null, nothing is activated and 0 is returned.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.util.withProfile
import com.github.kr328.clash.utity.LoadingDialog
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Imports the subscription at url as the active profile: createProfile makes it, withProfileCommit
 * fetches and validates it (commitProfile, activateAndUpdate on every status). Once it is verified
 * it replaces the other profiles as the active one, and processFetchStatus starts the service. id
 * names the subscription in the log. Returns the time the profile was imported, 0 if it was not.
 */
suspend fun MainActivity.importProfile4Subcription(id: String, url: String): Long {
    // Without a design there is nowhere to show errors, so the import is skipped and 0 returned.
    val design = getDesign() ?: return 0
    val newUrl = Ref.ObjectRef<String>()
    newUrl.element = url
    val uuid = Ref.ObjectRef<UUID?>()

    println("导入订阅配置: id=***, url=***")

    try {
        withProfile { createProfile(this@importProfile4Subcription, newUrl, uuid, this) }
    } catch (e: Exception) {
        // The dialog is hidden on the main thread before the error shows; a failed creation ends
        // the import.
        withContext(Dispatchers.Main) { LoadingDialog.hide() }
        showCreateError(design, e)
        return 0
    }

    withProfileCommit(uuid, this, this, design) { status ->
        if (status.action == FetchStatus.Action.Verifying) {
            // At Verifying, the new profile becomes active and every other profile is deleted.
            // Only the imported subscription remains, and the filter keeps it from deleting
            // itself.
            withProfile {
                val imported = uuid.element?.let { queryByUUID(it) } ?: return@withProfile
                setActive(imported)
                queryAll().filter { it.uuid != imported.uuid }.forEach { delete(it.uuid) }
            }
        }
        processFetchStatus(status)
    }

    // Read again after the commit: imported must be true. A false flag or a profile that no longer
    // exists returns 0 and leaves the stored URL unchanged.
    val imported = withProfile { uuid.element?.let { queryByUUID(it) } }
    if (imported?.imported != true) return 0

    // The subscription URL the active profile came from; a different one is imported again.
    PreferenceManager.loginsubscribe_url = url

    // The caller gets the profile's updatedAt as the import time.
    return imported.updatedAt
}
