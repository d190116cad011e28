/*
 * Builds a Retrofit instance whose base URL is resolved on every read of the retrofit property. A
 * non-empty user preference wins, then the value cached on ApiClient, and only then a blocking
 * network fetch. That fetch walks the prioritized config URL list until one returns JSON with a
 * non-empty baseURL. One shared OkHttp client with 30-second timeouts serves both the config fetch
 * and the resulting Retrofit.
 */
package com.github.kr328.clash.network

import com.github.kr328.clash.BuildConfig
import com.github.kr328.clash.design.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * API客户端配置
 */
object ApiClientConfig {

    const val ConfigNodeURL = ""
    
    // 配置URL列表，按优先级排序
    private val CONFIG_URLS = listOf(
        "https://203.0.113.10:8082/vnn-android.json",
        "https://config-main.example/vnn-android.json",
        "https://config-a.example/vnn-android.json",
        "https://config-b.example/vnn-android.json"
    )
    
    // OkHttp客户端配置
    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().apply {
            // Bodies carry tokens and account data: only debug builds log them.
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        })
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * 依次尝试各个配置URL，获取远程baseURL并缓存
     */
    private fun fetchConfigWithFallback(): String {
        // Holds the most recent failure, so the final exception carries the cause from the last
        // URL tried.
        var lastException: Exception? = null
        for (url in CONFIG_URLS) {
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()
                val response = okHttpClient.newCall(request).execute()
                // Closing before throwing releases the connection, and the catch below then moves
                // on to the next URL in the list.
                if (!response.isSuccessful) {
                    response.close()
                    throw RuntimeException("HTTP请求失败: ${response.code}")
                }
                val body = response.body?.string() ?: throw RuntimeException("响应体为空")
                val baseURL = Gson().fromJson(body, VnnConfigResponse::class.java).baseURL
                if (baseURL.isEmpty()) {
                    throw RuntimeException("远程配置baseURL为空")
                }
                // Filling the cache here lets later getConfigUrl calls skip the network while the
                // cached value is set.
                ApiClient.cachedBaseUrl = baseURL
                return baseURL
            } catch (e: Exception) {
                lastException = e
            }
        }
        // Reached only when every URL failed; with four URLs all failing, the attached cause is
        // the exception from the fourth.
        throw RuntimeException("所有配置URL都无法访问", lastException)
    }
    
    /**
     * 获取配置URL：优先用户设置，其次缓存，最后从远程配置获取
     */
    private fun getConfigUrl(): String {
        // 首先检查用户设置
        with(PreferenceManager) {
            if (baseURL.isNotEmpty()){
                return baseURL
            }
        }
        // 检查缓存的URL
        ApiClient.cachedBaseUrl?.let {
            return it
        }
        
        // 如果没有缓存，则从网络获取
        return runBlocking(Dispatchers.IO) {
            fetchConfigWithFallback()
        }
    }
    
    /**
     * 获取带有动态baseUrl的Retrofit实例
     */
    val retrofit: Retrofit
        get() {
        // A new Retrofit is built on each read, so a changed preference or cache takes effect on
        // the next access.
        val configUrl = getConfigUrl()
        return Retrofit.Builder()
            .baseUrl(configUrl)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setLenient().create()
            ))
            .client(okHttpClient)
            .build()
    }
}
