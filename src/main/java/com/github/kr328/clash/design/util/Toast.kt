/*
 * Sends a message through Design.showToast with ToastDuration.Long and adds an action labelled
 * with the platform OK string, whose own handler does nothing.
 */
package com.github.kr328.clash.design.util

import com.github.kr328.clash.design.Design
import com.github.kr328.clash.design.ui.ToastDuration

/**
 * Shows an error to the user as a long snackbar with an OK button that dismisses it.
 */
suspend fun showExceptionToast(design: Design<*>, message: String) {
    design.showToast(message, ToastDuration.Long) {
        it.setAction(android.R.string.ok) { _ -> }
    }
}
