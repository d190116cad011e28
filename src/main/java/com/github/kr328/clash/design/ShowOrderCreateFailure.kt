/*
 * Shows a long toast on the design reporting that order creation failed.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.design.ui.ToastDuration

suspend fun showOrderCreateFailure(design: SubmitOrderViewDesign) {
    design.showToast("下单失败:请求数据失败", ToastDuration.Long)
}
