/*
 * Shows a long toast saying checkout failed because requesting data failed.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.design.ui.ToastDuration

internal suspend fun submitDataFailureToast(design: SubmitOrderViewDesign) =
    design.showToast("结算失败:请求数据失败", ToastDuration.Long)
