package com.github.kr328.clash.design

import com.github.kr328.clash.utity.LoadingDialog

/**
 * Delegates to LoadingDialog.hide() and needs no design or view argument.
 */
fun hideLoadingDialog() {
    LoadingDialog.hide()
}
