/*
 * Fills the design with the queried order data (null when there is no body), hides the loading
 * dialog, then empties its container.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.network.QueryOrderResponse
import com.github.kr328.clash.utity.LoadingDialog
import retrofit2.Response

fun fillTradeInfo(design: SubmitOrderViewDesign, response: Response<QueryOrderResponse>) {
    design.fillData(response.body()?.data)
    LoadingDialog.hide()
    design.binding.container.removeAllViews()
}
