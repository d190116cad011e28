package com.github.kr328.clash

internal class StartClashContinuation(
    private val activity: MainActivity,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    internal var label: Int = 0
    internal lateinit var result: Any

    override fun invokeSuspend(`$result`: Any): Any? {
        this.result = `$result`
        // The sign bit tells startClash to resume this frame; null fills its first argument.
        label = label or Int.MIN_VALUE
        return activity.startClash(null, this)
    }
}
