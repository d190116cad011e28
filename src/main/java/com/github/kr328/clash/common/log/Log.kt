/*
 * Thin wrapper that sends every message to android.util.Log under one fixed tag, so all app output
 * can be filtered together.
 */
package com.github.kr328.clash.common.log

/**
 * The app's logger: android.util.Log under one tag.
 */
object Log {
    private const val TAG = "VpnApp"

    /**
     * throwable defaults to null, and then only the message is logged.
     */
    fun d(message: String, throwable: Throwable? = null) {
        android.util.Log.d(TAG, message, throwable)
    }

    fun i(message: String, throwable: Throwable? = null) {
        android.util.Log.i(TAG, message, throwable)
    }

    fun w(message: String, throwable: Throwable? = null) {
        android.util.Log.w(TAG, message, throwable)
    }

    fun e(message: String, throwable: Throwable? = null) {
        android.util.Log.e(TAG, message, throwable)
    }
}
