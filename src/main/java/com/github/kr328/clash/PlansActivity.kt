/*
 * Fills the shared list screen. loadData fetches every plan in one call and reports the result
 * through the callback. createAdapter turns a tap into the order page of that plan, and onCreate
 * sets the title.
 */
package com.github.kr328.clash

import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.BaseListActivity
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.adapter.PlansAdapter
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.PlanData
import com.github.kr328.clash.network.safeApiRequestCall
import com.google.gson.Gson
import retrofit2.create

/**
 * The plans on sale; a tap opens the order page of the plan (extra "plan": the plan as JSON).
 */
class PlansActivity : BaseListActivity() {
    /**
     * page is not used: every call requests the full list.
     */
    override suspend fun loadData(page: Int, callback: (List<Any>?, Throwable?) -> Unit) {
        val apiService = ApiClient.retrofit.create<ApiService>()
        val response = safeApiRequestCall { apiService.getPlans(PreferenceManager.loginauthData) }

        if (response != null && response.isSuccessful) {
            // A success without a body or data passes null with no error.
            callback(response.body()?.data, null)
        } else {
            // Every failure, including a null response, becomes the same generic error.
            callback(null, Throwable("请求失败"))
        }
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The plan travels as JSON, which ConfigOrderActivity parses back with Gson.
        return PlansAdapter { plan: PlanData ->
            startActivity(ConfigOrderActivity::class.intent.putExtra("plan", Gson().toJson(plan)))
        }
    }

    override fun onCreate() {
        referTitle("购买套餐")
    }
}
