/*
 * Shows a long toast saying the order cancellation failed because the network request failed.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.design.ui.ToastDuration

internal suspend fun cancelNetworkFailureToast(design: SubmitOrderViewDesign) =
    design.showToast("取消订单失败: 网络请求失败", ToastDuration.Long)
