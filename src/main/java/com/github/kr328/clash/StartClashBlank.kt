/*
 * Function object run with a coroutine scope, which it ignores.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.utity.LoadingDialog
import kotlinx.coroutines.CoroutineScope

/**
 * The subscription URL is blank, so no profile can be created: the loading dialog is hidden and
 * the empty-URL message shown.
 */
class StartClashBlank(private val design: MainDesign) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Hides the loading dialog first, then builds and at once invokes the empty-URL toast
        // action.
        LoadingDialog.hide()
        StartClashShowUrlEmptyToast(design)()
    }
}
