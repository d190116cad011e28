package com.github.kr328.clash

import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.design.util.showExceptionToast
import com.github.kr328.clash.utity.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.processFetchStatus(status: FetchStatus) {
    val logMessage = "处理状态: action=${status.action}, progress=${status.progress}/${status.max}, args=${status.args.size}"
    println(logMessage)
    
    // Only Verifying starts anything; the other listed actions just print progress, and unlisted
    // actions do nothing.
    when (status.action) {
        FetchStatus.Action.FetchConfiguration -> {
            println("正在获取配置文件...")
        }
        FetchStatus.Action.FetchProviders -> {
            println("正在获取节点提供商数据...")
        }
        FetchStatus.Action.Verifying -> {
            println("配置文件验证通过，准备启动服务...")
            // Activate the profile, then start the service once verification has passed
            try {
                // If activation throws, startServer is skipped; the loading dialog goes and the
                // user is shown the failure.
                this.activeProfile()
                startServer()
            } catch (e: Exception) {
                println("启动服务异常: ${e.message}")
                withContext(Dispatchers.Main) {
                    LoadingDialog.hide()
                    getDesign()?.let { showExceptionToast(it, "启动服务异常: ${e.message}") }
                }
            }
        }
        else -> {

        }
    }
}
