/*
 * Lets a remote process finish or cancel a suspended call. Code 1 appends the incoming parcel to
 * the reply and resumes with true, code 2 cancels, and other codes go to Binder.
 */
package com.github.kr328.kaidl

import android.os.Binder
import android.os.Parcel
import kotlin.coroutines.resume

abstract class CompletableBinder : Binder() {
    final override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        when (code) {
            // completion: copy the remote reply and resume the waiting caller
            1 -> {
                // Subclasses must implement SuspendTransactCompletable, or this cast throws
                // ClassCastException.
                with(this as SuspendTransactCompletable) {
                    this.reply.appendFrom(data, 0, data.dataAvail())
                    // Rewinding lets the resumed caller read the reply from its start.
                    this.reply.setDataPosition(0)

                    continuation.resume(true)
                }

                return true
            }
            // cancellation requested by the remote side
            2 -> {
                (this as SuspendTransactCompletable).continuation.cancel()

                return true
            }
            else -> {
                return super.onTransact(code, data, reply, flags)
            }
        }
    }

    companion object
}
