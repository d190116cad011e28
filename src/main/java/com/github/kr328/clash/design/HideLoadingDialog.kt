/*
 * Two wrappers, top-level and on SubmitOrderViewDesign, that both hide LoadingDialog.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.utity.LoadingDialog

fun hideLoadingDialog() {
    LoadingDialog.hide()
}

// 隐藏加载动画
fun SubmitOrderViewDesign.hideLoadingDialog() {
    LoadingDialog.hide()
}
