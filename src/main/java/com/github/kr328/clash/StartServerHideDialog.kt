/*
 * Suspend block for a coroutine scope that only hides the shared loading dialog.
 */
package com.github.kr328.clash

import com.github.kr328.clash.utity.LoadingDialog

import kotlinx.coroutines.CoroutineScope

class StartServerHideDialog : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadingDialog.hide()
    }
}
