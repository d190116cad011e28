/*
 * Chooses the toast text for a commit failure.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.util.showExceptionToast

/**
 * 显示提交错误信息
 */
suspend fun showCommitError(
    e: Exception,
    design: MainDesign
) {
    // A message containing this phrase is reported as an expired subscription; any other message,
    // including null, gets the generic network text.
    if (e.message?.contains("profile does not contain") == true) {
        showExceptionToast(
            design,
            "检测到订阅已到期，若是刚切换账号登录，建议重新打开软件以获得订阅更新 ！"
        )
    } else {
        showExceptionToast(
            design,
            "初始化节点数据失败: ${e.message ?: "未知错误"}，请检查网络重试"
        )
    }
}
