/*
 * Reads the plan from the intent, shows it, then loops on the design's requests and discards
 * activity events. A submit first checks that a period is chosen. It then creates the order on the
 * IO dispatcher behind a loading dialog. On success it hands the trade number to the order page
 * and closes; otherwise it toasts the server's reason or a generic one.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.ConfigOrderDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.PlanData
import com.github.kr328.clash.network.SaveOrderRequest
import com.github.kr328.clash.network.errorResponse
import com.github.kr328.clash.network.safeApiRequestCall
import com.github.kr328.clash.utity.LoadingDialog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import retrofit2.create

/**
 * The order page of the plan in extra "plan" (JSON): choose a period, then SubmitOrder creates the
 * order and opens its page (SubmitOrderActivity, extra "trade_no").
 */
class ConfigOrderActivity : BaseActivity<ConfigOrderDesign>() {
    override suspend fun main() {
        // With no extra, Gson returns null and the screen closes at once; finish() returns Unit,
        // so the elvis also leaves main().
        val plan = Gson().fromJson(intent.getStringExtra("plan"), PlanData::class.java) ?: return finish()

        val design = ConfigOrderDesign(this, plan)

        setContentDesign(design)

        while (isActive) {
            select<Unit> {
                // Events are received but ignored, which keeps the unlimited channel from growing.
                events.onReceive { }
                design.requests.onReceive {
                    when (it) {
                        ConfigOrderDesign.Request.SubmitOrder -> submitOrder(design)
                    }
                }
            }
        }
    }

    private suspend fun submitOrder(design: ConfigOrderDesign) {
        val period = design.period
        // Without a period no request is sent and the page stays open.
        if (period == null) {
            design.showToast("该套餐暂无可购买的周期", ToastDuration.Long)
            return
        }

        LoadingDialog.show(this, "正在创建订单...")

        // The request runs on IO. A null result from safeApiRequestCall counts as a failed request
        // in the checks below.
        val response = withContext(Dispatchers.IO) {
            val apiService = ApiClient.retrofit.create<ApiService>()

            safeApiRequestCall {
                apiService.saveOrder(
                    PreferenceManager.loginauthData,
                    SaveOrderRequest(design.plan.id ?: 0, period)
                )
            }
        }

        // Hidden before any branch, so the dialog never outlives the request, whatever the
        // outcome.
        LoadingDialog.hide()

        // data is the new order's trade number.
        val tradeNo = response?.body()?.data as? String
        // HTTP success alone is not enough: the body must also carry a non-empty string trade
        // number.
        if (response != null && response.isSuccessful && !tradeNo.isNullOrEmpty()) {
            startActivity(SubmitOrderActivity::class.intent.putExtra("trade_no", tradeNo))
            // Finishing removes this page, so going back from the order page skips it.
            finish()
            return
        }

        // The body's message wins over the parsed error body's; with neither, the toast falls back
        // to the generic text.
        val message = response?.body()?.message ?: response.errorResponse()?.message

        design.showToast("下单失败：${message ?: "请求数据失败"}", ToastDuration.Long)
    }
}
