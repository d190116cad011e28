/*
 * Requests subscription data from ApiService with the saved login token and returns the raw
 * Retrofit Response without checking it.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.SubscribeResponse
import retrofit2.Response

/**
 * 扩展函数：获取订阅信息
 */
private suspend fun ApiService.fetchSubscribe(): Response<SubscribeResponse> {
    val token = PreferenceManager.loginauthData
    return getSubscribe(token)
}
