/*
 * Opens payUrl in a browsable app, then asks the user whether the payment went through. Both
 * answers clear the cached subscription data, the cache timestamp and APIGlobalObject.subData.
 * Only the "paid" answer also reloads the trade.
 */
package com.github.kr328.clash.design

import android.content.Intent
import android.net.Uri
import com.github.kr328.clash.design.network.APIGlobalObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SubmitOrderViewDesign.openPaymentUrl(payUrl: String, scope: CoroutineScope) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
        data = Uri.parse(payUrl)
    }
    // If no app can handle the URL, startActivity throws ActivityNotFoundException, and the dialog
    // below is then never shown.
    context.startActivity(intent)

    // 打开确认对话框
    showPaymentConfirmDialog(
        "温馨提示",
        "完成支付后若未到账，请重启一下客户端即可同步订阅套餐时长。",
        "已完成支付",
        "未支付",
        {
            // 用户选择了“已完成支付”，刷新订阅状态
            PreferenceManager.cached_userSubscritedata = ""
            PreferenceManager.cached_data= ""
            PreferenceManager.cache_timestamp = 0
            APIGlobalObject.subData = null
            // Fetches the same trade again, which reloads its details and payment list on screen.
            fetchTradeInfo(tradeNo)

            scope.launch {
                withContext(Dispatchers.Main) {

                }
            }

        },
        {
            // Declining clears the same caches but does not reload the trade.
            PreferenceManager.cached_userSubscritedata = ""
            PreferenceManager.cached_data= ""
            PreferenceManager.cache_timestamp = 0
            APIGlobalObject.subData = null

        }
    )
}
