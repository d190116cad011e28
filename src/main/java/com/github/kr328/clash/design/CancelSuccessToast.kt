/*
 * Confirms the cancellation with a long toast, then hides the cancel button.
 */
package com.github.kr328.clash.design

import android.view.View
import com.github.kr328.clash.design.ui.ToastDuration

internal suspend fun cancelSuccessToast(design: SubmitOrderViewDesign) {
    design.showToast("已成功取消订单", ToastDuration.Long)
    // GONE also drops the button from the layout, so it can no longer be tapped.
    design.binding.cancelOrderButton.visibility = View.GONE
}
