/*
 * Shows the creation failure as a toast; a null message appears as the text "null".
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.util.showExceptionToast

/**
 * 显示创建错误信息
 */
suspend fun showCreateError(
    design: MainDesign,
    e: Exception
) {
    showExceptionToast(
        design,
        "配置文件创建失败: ${e.message}"
    )
}
