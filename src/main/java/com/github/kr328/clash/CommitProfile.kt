/*
 * Commits the profile whose UUID the shared reference holds. Each fetch status the observer
 * receives starts a coroutine in the given scope that activates the profile and passes the status
 * on. Any exception hides the loading dialog, is logged with its stack trace, and is shown as a
 * toast.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.service.remote.IFetchObserver
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.utity.LoadingDialog
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 提交配置文件
 */
suspend fun commitProfile(
    uuid: Ref.ObjectRef<UUID?>,
    scope: CoroutineScope,
    activity: MainActivity,
    updateStatus: suspend (FetchStatus) -> Unit,
    design: MainDesign,
    manager: IProfileManager
) {
    try {
        println("提交配置文件: ${uuid.element}")
        manager.commit(uuid.element,
            IFetchObserver {
                // Launching in the given scope lets the suspending activation run from the
                // observer callback.
                scope.launch {
                    activateAndUpdate(activity, updateStatus, it)
                }
            })
        println("配置文件提交成功")
    } catch (e: Exception) {
        LoadingDialog.hide()

        println("节点初始化异常: ${e.message}")
        println("异常堆栈: ${e.stackTraceToString()}")

        // The toast touches the UI, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            showCommitError(e, design)
        }
    }
}
