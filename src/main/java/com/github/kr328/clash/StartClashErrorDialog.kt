/*
 * Function object that shows one alert dialog carrying the caught exception's message; its scope
 * argument is unused.
 */
package com.github.kr328.clash

import androidx.appcompat.app.AlertDialog
import com.github.kr328.clash.design.MainDesign
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the user that creating the profile from the subscription failed, with the reason.
 */
class StartClashErrorDialog(
    private val design: MainDesign,
    private val e: Exception
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Built on the design's context; a null exception message is replaced by fallback text,
        // and the single button only dismisses the dialog.
        AlertDialog.Builder(design.context)
            .setTitle("提示")
            .setMessage("配置文件创建异常: ${e.message ?: "未知错误"}，请检查网络重试")
            .setPositiveButton("确定", null)
            .show()
    }
}
