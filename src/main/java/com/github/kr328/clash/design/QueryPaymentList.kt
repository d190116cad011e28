/*
 * Suspends while fetching the payment method list, sending the stored login auth data with the
 * request.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.PaymentResponse
import retrofit2.Response

suspend fun queryPaymentList(apiService: ApiService): Response<PaymentResponse> {
    val authData = PreferenceManager.loginauthData
    return apiService.getPaymentList(authData)
}
