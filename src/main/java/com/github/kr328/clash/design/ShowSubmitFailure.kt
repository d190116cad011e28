/*
 * Shows a long toast carrying the server's message from the failed submit response.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.network.PublicResponse

suspend fun showSubmitFailure(design: SubmitOrderViewDesign, submitResponse: PublicResponse) {
    design.showToast("订单请求失败:${submitResponse.message}", ToastDuration.Long)
}
