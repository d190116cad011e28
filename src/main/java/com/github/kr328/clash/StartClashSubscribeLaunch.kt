/*
 * Creates a URL-type profile named ExampleProfile from the URL held in newUrl, then commits it
 * inside activity.withProcessing. Each fetch status is forwarded to the callback that
 * withProcessing supplies, called from a coroutine launched in the given scope. Any exception
 * hides the loading dialog, logs the message and stack trace, and shows StartClashErrorDialog on
 * the main thread.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IFetchObserver
import com.github.kr328.clash.util.withProfile
import com.github.kr328.clash.utity.LoadingDialog

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartClashSubscribeLaunch(
    private val activity: MainActivity,
    private val newUrl: Ref.ObjectRef<String>,
    private val design: MainDesign
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            println("开始创建配置文件...")
            
            // This is assigned inside the withProfile block. If it is still null afterwards, the
            // commit step is skipped.
            var newProfile: UUID? = null
            withProfile {
                newProfile = create(Profile.Type.Url, "ExampleProfile", newUrl.element)
            }
            
            println("开始处理配置文件...")
            
            if (newProfile != null) {
                activity.withProcessing {
                    // Each status update starts its own coroutine in scope, so the callback runs
                    // there rather than on the observer's calling thread.
                    withProfile { commit(newProfile!!, IFetchObserver { status -> scope.launch { it(status) } }) }
                }
            }
        } catch (e: Exception) {
            // 隐藏loading弹窗
            LoadingDialog.hide()
            
            // 显示详细的异常信息
            val errorMsg = "配置文件创建异常: ${e.message}"
            println(errorMsg)
            println("异常堆栈: ${e.stackTraceToString()}")
            // 在主线程处理异常
            withContext(Dispatchers.Main, StartClashErrorDialog(design, e))
        }
    }
}
