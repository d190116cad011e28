/*
 * Contract for a binder call that suspends until the remote side answers, exposing the reply
 * parcel and the continuation to resume.
 */
package com.github.kr328.kaidl

import android.os.Parcel
import kotlinx.coroutines.CancellableContinuation

/**
 * A binder that waits for a remote reply: CompletableBinder copies the reply into [reply] and
 * resumes [continuation], or cancels it.
 */
interface SuspendTransactCompletable {
    val reply: Parcel
    val continuation: CancellableContinuation<Boolean>
}
