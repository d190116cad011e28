/*
 * Shows a long checkout-failure toast that appends the message carried by the submit response.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.network.PublicResponse

internal suspend fun submitFailureWithMessageToast(design: SubmitOrderViewDesign, submitResponse: PublicResponse) =
    design.showToast("结算请求失败:" + submitResponse.message, ToastDuration.Long)
