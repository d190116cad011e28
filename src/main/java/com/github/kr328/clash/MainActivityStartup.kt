/*
 * Ends MainActivity's startup phase: after suspending for three seconds, it clears isAppStartup
 * and logs completion.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.log.Log
import kotlinx.coroutines.delay

/**
 * 完成MainActivity基本初始化后的启动操作
 */
suspend fun MainActivity.completeStartup() {
    delay(3000)
    // 将启动标志重置为false，标志启动阶段已完成
    isAppStartup = false
    Log.i("App startup phase completed")
}
