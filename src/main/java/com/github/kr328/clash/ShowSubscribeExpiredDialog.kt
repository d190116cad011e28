package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.util.showCustomDialog

/**
 * 显示订阅过期提示弹窗
 */
fun MainActivity.showSubscribeExpiredDialog() {
    // 创建提示弹窗
    showCustomDialog(
        this,
        "提示",
        "您的订阅已到期，请续费订阅开启服务！",
        "确定", // 设置确认按钮文本
        "取消", // 设置取消按钮文本
        {
            // 跳转到套餐页面
            startActivity(PlansActivity::class.intent)
        },
        {
            // 取消按钮的逻辑 - 不做特殊处理，让用户继续使用界面
        }
    )
}
