@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.github.kr328.clash

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds startServer's suspension state: label marks the resume point, result holds the resumed
 * value, and savedValue keeps data across suspensions.
 */
class StartServerContinuation(
    private val activity: MainActivity,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label = 0

    var result: Any? = null

    var savedValue: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this@StartServerContinuation.result = result
        // 设置符号位，标记 startServer 正从挂起点恢复
        this@StartServerContinuation.label = this@StartServerContinuation.label.or(Integer.MIN_VALUE)
        
        // Re-enters startServer with this continuation so it continues from the stored label.
        return activity::startServer.startCoroutineUninterceptedOrReturn(this)
    }
}
