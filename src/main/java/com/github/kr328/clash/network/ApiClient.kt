/*
 * Resolves the server base URL and builds Retrofit instances on one shared OkHttpClient. The URL
 * comes from the user preference if it is non-empty, otherwise from the value cached by an earlier
 * remote fetch, otherwise from a blocking fetch that tries each config URL in order and keeps the
 * first non-empty baseURL. fetchRemoteConfigAsync runs the same fallback on an IO coroutine and
 * reports to callbacks on the main thread. Every read of retrofit builds a new instance with the
 * base URL resolved at that moment.
 */
package com.github.kr328.clash.network

import com.github.kr328.clash.BuildConfig
import com.github.kr328.clash.design.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    // 云端配置URL列表（按优先级排序）
    internal val CONFIG_URLS = listOf(
        "https://203.0.113.10:8082/vnn-android.json",
        "https://config.example/vnn-android.json",
        "https://config-a.example/vnn-android.json",
        "https://config-b.example/vnn-android.json"
    )

    // 本地缓存的baseUrl
    @Volatile
    var cachedBaseUrl: String? = null

    /**
     * Set before the async fetch starts and cleared when it ends, so a call made meanwhile returns
     * at once and neither of its callbacks runs.
     */
    @Volatile
    private var isConfigLoading: Boolean = false

    /**
     * 遍历URL列表，获取可用的配置URL并返回baseURL
     */
    private fun fetchConfigWithFallback(): String {
        // Kept as the cause of the final exception, so if every URL fails the cause is the last
        // URL's error.
        var lastException: Exception? = null

        for (url in CONFIG_URLS) {
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()

                // Blocks the calling thread, and the 30-second timeouts below apply to each URL
                // tried.
                val response = okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val body = response.body?.string() ?: throw RuntimeException("响应体为空")
                    val config = Gson().fromJson(body, VnnConfigResponse::class.java)
                    val baseURL = config.baseURL

                    // An empty baseURL counts as a failure: the throw is caught below and the loop
                    // goes on to the next URL.
                    if (baseURL.isNotEmpty()) {
                        // Later getCurrentBaseUrl calls that find no preference use this value and
                        // skip the network.
                        cachedBaseUrl = baseURL
                        return baseURL
                    } else {
                        throw RuntimeException("远程配置baseURL为空")
                    }
                } else {
                    response.close()
                    // Any non-2xx status is caught below like other errors and moves the loop to
                    // the next URL.
                    throw RuntimeException("HTTP请求失败: ${response.code}")
                }
            } catch (e: Exception) {
                lastException = e
            }
        }

        throw RuntimeException("所有配置URL都无法访问", lastException)
    }

    /**
     * 获取当前使用的baseUrl（优先级：本地配置 > 缓存 > 远程获取）
     */
    @Suppress("DEPRECATION")
    private fun getCurrentBaseUrl(): String {
        // takeIf turns an empty preference into null so the chain falls through, while a non-empty
        // preference wins even over a cached value.
        return PreferenceManager.baseURL.takeIf { it.isNotEmpty() }
            ?: cachedBaseUrl
            ?: runBlocking(Dispatchers.IO) {
                // The caller waits until a URL answers; if all fail, the exception leaves
                // createRetrofit.
                fetchRemoteConfigSync()
            }
    }

    // OkHttpClient实例
    @Suppress("DEPRECATION")
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().apply {
        addInterceptor(
            HttpLoggingInterceptor().apply {
                // Bodies carry tokens and account data: only debug builds log them.
                setLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
            }
        )
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
    }.build()

    /**
     * 创建Retrofit实例
     */
    @Suppress("DEPRECATION")
    fun createRetrofit(): Retrofit {
        val baseUrl = getCurrentBaseUrl()
        // Lenient Gson accepts loosely formed JSON, such as unquoted names, in responses.
        val gson = GsonBuilder().setLenient().create()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * 异步获取远程配置
     */
    fun fetchRemoteConfigAsync(
        onSuccess: (String) -> Unit = {},
        onFailure: (Exception) -> Unit = {}
    ) {
        if (isConfigLoading) {
            return
        }

        isConfigLoading = true

        @Suppress("DeferredResultUnused")
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val baseURL = fetchConfigWithFallback()
                // Callbacks run on the main thread, so they may touch UI.
                withContext(Dispatchers.Main) {
                    onSuccess(baseURL)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFailure(e)
                }
            } finally {
                isConfigLoading = false
            }
        }
    }

    /**
     * 同步获取远程配置
     */
    private fun fetchRemoteConfigSync(): String {
        return fetchConfigWithFallback()
    }

    /**
     * 获取Retrofit实例
     */
    val retrofit: Retrofit
        get() = createRetrofit()

    /**
     * 初始化配置
     */
    fun initConfig() {
        // Passes no-op callbacks, so only the cachedBaseUrl side effect of a successful fetch
        // remains.
        fetchRemoteConfigAsync()
    }
}
