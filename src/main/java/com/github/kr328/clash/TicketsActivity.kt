/*
 * Lists the user's support tickets through BaseListActivity, fetching them with
 * PreferenceManager.loginauthData and opening a ticket's detail page on tap.
 */
package com.github.kr328.clash

import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.BaseListActivity
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.adapter.TicketsAdapter
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.TicketData
import com.github.kr328.clash.network.safeApiRequestCall
import retrofit2.create

/**
 * The user's tickets; a tap opens the conversation (TicketDetailActivity, extra "ticketid").
 */
class TicketsActivity : BaseListActivity() {
    /**
     * page is not used: every call fetches the whole list in one request.
     */
    override suspend fun loadData(page: Int, callback: (List<Any>?, Throwable?) -> Unit) {
        val apiService = ApiClient.retrofit.create<ApiService>()
        val response = safeApiRequestCall { apiService.getTickets(PreferenceManager.loginauthData) }

        // A null response or a failed status gives the callback no data and a generic error.
        if (response != null && response.isSuccessful) {
            // A missing body yields null data with no error.
            callback(response.body()?.data, null)
        } else {
            callback(null, Throwable("请求失败"))
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // A ticket without an id opens the detail page with id 0.
        return TicketsAdapter { ticket: TicketData ->
            startActivity(TicketDetailActivity::class.intent.putExtra("ticketid", ticket.id ?: 0))
        }
    }

    override fun onCreate() {
        referTitle("我的工单")
    }
}
