/*
 * Asks the API to cancel the design's order by its trade number, using the stored login auth data.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.CancelOrderRequest

internal suspend fun cancelOrderCall(apiService: ApiService, design: SubmitOrderViewDesign) =
    apiService.cancelOrder(
        PreferenceManager.loginauthData, CancelOrderRequest(design.tradeNo)
    )
