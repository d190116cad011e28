package com.github.kr328.clash.design

import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.QueryOrderResponse
import retrofit2.Response

suspend fun queryOrderDetail(apiService: ApiService, tradeNo: String?): Response<QueryOrderResponse> {
    // A null tradeNo is sent as an empty string rather than omitted.
    return apiService.getOrderdetail(PreferenceManager.loginauthData, tradeNo ?: "")
}
