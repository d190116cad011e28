/*
 * Shows a two-button dialog telling the user the subscription has expired and asking them to
 * renew.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.util.showCustomDialog

private fun showSubscriptionExpiredDialog(activity: MainActivity) {
    showCustomDialog(
        context = activity,
        title = "提示",
        message = "您的订阅已到期，请续费订阅开启服务",
        positiveText = "确定",
        negativeText = "取消",
        onPositive = {
            val intent = PlansActivity::class.intent
            activity.startActivity(intent)
        },
        onNegative = {
            // 用户取消，不做任何操作
        }
    )
}
