/*
 * File-private wrapper that dismisses the loading dialog through LoadingDialog.hide.
 */
package com.github.kr328.clash

import com.github.kr328.clash.utity.LoadingDialog

/**
 * 隐藏加载弹窗的包装方法
 */
private fun hideLoadingDialog() {
    LoadingDialog.hide()
}
