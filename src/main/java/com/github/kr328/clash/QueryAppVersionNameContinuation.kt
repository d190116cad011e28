package com.github.kr328.clash

internal class QueryAppVersionNameContinuation(
    private val activity: MainActivity,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    internal var label: Int = 0
    internal lateinit var result: Any

    override fun invokeSuspend(`$result`: Any): Any? {
        this.result = `$result`
        // The sign bit tells queryAppVersionName this is a resumption, not a fresh call.
        label = label or Int.MIN_VALUE
        return activity.queryAppVersionName(this)
    }
}
