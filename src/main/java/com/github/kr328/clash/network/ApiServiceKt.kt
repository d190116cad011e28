/*
 * Wraps Retrofit suspend calls: a fallback chain for fetching config, plus two wrappers that cap a
 * call at 30 seconds and map timeouts and errors to null while letting outer cancellation
 * propagate.
 */
@file:JvmName("ApiServiceKt")

package com.github.kr328.clash.network

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import retrofit2.Response

/**
 * 扩展函数：多URL配置降级处理
 */
suspend fun ApiService.getConfig(): Response<ConfigResponse> {
    // A thrown exception or non-2xx response from an earlier endpoint falls through to the next
    // one.
    try {
        val response = this.getConfigFromPrimary()
        if (response.isSuccessful) {
            return response
        }
    } catch (e: Exception) {
        // 主URL失败，继续尝试
    }
    
    try {
        val response = this.getConfigFromBackup1()
        if (response.isSuccessful) {
            return response
        }
    } catch (e: Exception) {
        // 备用URL1失败，继续尝试
    }

    // The last backup is returned unchecked, so its error response or exception reaches the
    // caller.
    return this.getConfigFromBackup2()
}

/**
 * 安全的API调用
 * 提供超时处理和错误处理
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): T? {
    return try {
        val response = withTimeout(30_000L) {
            apiCall()
        }
        if (response.isSuccessful) {
            // A successful response with no body also yields null, so null doesn't separate
            // failure from an empty body.
            response.body()
        } else {
            null
        }
    } catch (e: TimeoutCancellationException) {
        // TimeoutCancellationException is a subtype of CancellationException, so this branch must
        // come first or a timeout would be rethrown.
        null
    } catch (e: CancellationException) {
        // The caller itself was cancelled: it ends too.
        throw e
    } catch (e: Exception) {
        null
    }
}

/**
 * 安全的API请求调用，返回Response对象
 */
suspend fun <T> safeApiRequestCall(apiCall: suspend () -> Response<T>): Response<T>? {
    // Unlike safeApiCall, non-2xx responses are returned, so null means only a timeout or
    // exception.
    return try {
        val response = withTimeout(30_000L) {
            apiCall()
        }
        // 返回失败的response对象，以便调用方可以访问错误信息
        response
    } catch (e: TimeoutCancellationException) {
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
