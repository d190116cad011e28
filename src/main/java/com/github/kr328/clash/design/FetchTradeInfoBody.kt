/*
 * Loads a trade's details and then its payment-method list on a coroutine started from
 * SubmitOrderViewDesign, handing each result to the UI on the main dispatcher. The payment list is
 * requested only after the trade request succeeds with non-null data. A null or unsuccessful trade
 * response shows either the parsed error message or an unknown-error notice. finishFetch is called
 * at the end of every path.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.errorResponse
import com.github.kr328.clash.network.safeApiRequestCall
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.create

fun SubmitOrderViewDesign.fetchTradeInfo(tradeNo: String) {

    launch {

        val apiService = ApiClient.retrofit.create<ApiService>()

        val response =
            safeApiRequestCall { tradeInfoRequest(apiService, tradeNo) }
        if (response != null && response.isSuccessful) {
            val body =  response.body()
            if (body?.data != null) {
                withContext(Dispatchers.Main){
                    // 初始化 UI
                    applyTradeInfo(response)
                }

                // A new IntRef starts at 0, so every fetch gives applyOrderStatus a fresh index.
                val selectedIndex = Ref.IntRef()

                val paymentResponse =
                    safeApiRequestCall { paymentListRequest(apiService) }
                // Payment methods are only requested after trade info succeeded; a failed
                // request is silently ignored.
                if (paymentResponse != null) {
                    if (paymentResponse.isSuccessful) {
                        withContext(Dispatchers.Main){
                            applyOrderStatus(paymentResponse, selectedIndex)
                        }
                    }
                }

            }
        } else {
            // Reached when the response is null or unsuccessful; an error body whose message is
            // null shows nothing.
            val errorData = response.errorResponse()
            if (errorData != null) {
                if (errorData.message != null) {
                    withContext(Dispatchers.Main){
                        // 收到错误信息
                        showErrorMessage(errorData)
                    }
                }
            } else {
                withContext(Dispatchers.Main){
                    // 未知错误
                    showUnknownError()
                }
            }
        }

        // This also runs after failures and after a successful response with null data, so
        // finishFetch is not tied to success.
        withContext(Dispatchers.Main) {
            finishFetch()
        }
    }
}
