/*
 * Gets the profile manager from withProfile and passes it to commitProfile as the receiver, so
 * whatever UUID the shared reference holds at that moment is committed.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.util.withProfile
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun withProfileCommit(
    uuid: Ref.ObjectRef<UUID?>,
    scope: CoroutineScope,
    activity: MainActivity,
    design: MainDesign,
    updateStatus: suspend (FetchStatus) -> Unit
) {
    withProfile {
        commitProfile(uuid, scope, activity, updateStatus, design, this)
    }
}
