package com.github.kr328.clash.design

import com.github.kr328.clash.utity.LoadingDialog

/**
 * Calls hide on LoadingDialog itself rather than an instance, so no design is needed.
 */
internal suspend fun hideLoadingDialog() {
    LoadingDialog.hide()
}
