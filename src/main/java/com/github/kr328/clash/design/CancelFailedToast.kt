/*
 * Shows a long cancellation-failure toast whose text ends with the supplied error message.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.design.ui.ToastDuration

internal suspend fun cancelFailedToast(design: SubmitOrderViewDesign, errorMessage: String) =
    design.showToast("取消订单失败: ${errorMessage}", ToastDuration.Long)
