package com.github.kr328.clash.design

import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.CheckoutrderRequest
import com.github.kr328.clash.network.PublicResponse
import retrofit2.Response

/**
 * Sends tradeNo as trade_no and the chosen item's id as method, authorised with the stored login data.
 */
suspend fun SubmitOrderViewDesign.checkoutOrderRequest(apiService: ApiService): Response<PublicResponse> {
    val authData = PreferenceManager.loginauthData
    // Missing payment choice or id falls back to 0
    val methodId = currentChoose?.id ?: 0
    val checkoutData = CheckoutrderRequest(trade_no = tradeNo, method = methodId)
    return   apiService.checkoutOrder(
        token = authData,
        info =  checkoutData
    )
}
