/*
 * Lists the user's orders: loadData fetches them with the stored login data and reports either the
 * data or an error through the base class callback, and tapping an order opens
 * SubmitOrderActivity.
 */
package com.github.kr328.clash

import androidx.recyclerview.widget.RecyclerView

import com.github.kr328.clash.common.util.getIntent
import com.github.kr328.clash.design.BaseListActivity
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.adapter.OrdersDataAdapter
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.OrderData
import com.github.kr328.clash.network.safeApiRequestCall

import retrofit2.create

class MyOrdersActivity : BaseListActivity() {
    override suspend fun loadData(page: Int, callback: (List<Any>?, Throwable?) -> Unit) {
        val apiService = ApiClient.retrofit.create<ApiService>()
        // safeApiRequestCall can return null, and the check below treats that as a failure.
        val response = safeApiRequestCall { apiService.getOrders(PreferenceManager.loginauthData) }

        // A null or non-success response gives one generic error, while a successful response with
        // a null body passes null data and no error.
        if (response != null && response.isSuccessful) {
            callback(response.body()?.data, null)
        } else {
            callback(null, Throwable("请求失败"))
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return OrdersDataAdapter { order: OrderData ->
            startActivity(getIntent(SubmitOrderActivity::class).putExtra("trade_no",order.trade_no))
        }
    }

    override fun onCreate() {
    }
}
