/*
 * Shows a long toast saying the order cancellation failed because requesting data failed.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.design.ui.ToastDuration

internal suspend fun cancelRequestDataFailureToast(design: SubmitOrderViewDesign) =
    design.showToast("取消订单失败: 请求数据失败", ToastDuration.Long)
