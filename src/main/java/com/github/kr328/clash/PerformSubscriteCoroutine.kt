/*
 * Fetches the user's subscription, caches it, and imports a profile from its subscribe_url based
 * on plan, traffic and expiry. invoke first requests the data, then shows a progress toast on the
 * main thread whatever the outcome; a null or unsuccessful response stops there. On success the
 * body's data is stored in activity.subData and APIGlobalObject.subData, and the whole body is
 * saved as JSON in PreferenceManager. activity.subData must be set before any import, because both
 * import helpers read the URL from it.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.SubscribeResponse
import com.github.kr328.clash.network.safeApiRequestCall
import com.github.kr328.clash.util.withProfile
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Fetches the subscription, caches it, then imports a profile based on plan, traffic and expiry.
 * When expired is true, the final toast is not shown.
 */
class PerformSubscriteCoroutine(
    private val apiServiceApp: ApiService,
    private val activity: MainActivity,
    private val expired: Boolean
) {
    private suspend fun performSubscriteRequest(): Response<SubscribeResponse> =
        apiServiceApp.getSubscribe()
    private suspend fun performSubscriteMainUpdate() {
        activity.getDesign()?.showToast("订阅配置中，请稍后", ToastDuration.Long)
    }
    /**
     * Passes subscribe_url as both the id and the url; when subData or its URL is null, the fixed
     * fallback strings are passed instead.
     */
    private suspend fun performSubscriteProfileSwitch(): Long =
        activity.importProfile4Subcription(activity.subData?.subscribe_url ?: "id", activity.subData?.subscribe_url ?: "url")
    /**
     * Makes exactly the same call as performSubscriteProfileSwitch; the two differ only in which
     * branch of invoke calls them.
     */
    private suspend fun performSubscriteProfileUpdate(): Long =
        activity.importProfile4Subcription(activity.subData?.subscribe_url ?: "id", activity.subData?.subscribe_url ?: "url")
    private suspend fun performSubscriteFinish() {
        activity.getDesign()?.showToast("订阅地址已经更新", ToastDuration.Long)
    }
    suspend operator fun invoke() {
        // The result may be null; only a non-null, successful response is acted on below.
        val response = safeApiRequestCall { performSubscriteRequest() }
        // Runs before the response is checked, so this toast appears even when the request fails.
        withContext(Dispatchers.Main) {
            performSubscriteMainUpdate()
        }
        if (response != null) {
            if (response.isSuccessful) {
                println("=== performSubscrite API调用成功 ===")
                println("API响应数据: ${response.body()?.data?.copy(token = "***", subscribe_url = "***")}")
                println("响应邮箱: ${response.body()?.data?.email}")
                println("响应订阅URL: ${if (response.body()?.data?.subscribe_url != null) "***" else null}")
                println("响应Token: ${if (response.body()?.data?.token != null) "***" else null}")
                activity.subData = response.body()?.data
                // Serializes the whole response body, not just its data, for the preference cache.
                val subscribeJson = Gson().toJson(response.body())
                PreferenceManager.cached_userSubscritedata = subscribeJson
                APIGlobalObject.subData = response.body()?.data
                println("已更新缓存数据:")
                println("新的cached_userSubscritedata: ${subscribeJson.length} 字符")
                println("新的APIGlobalObject.subData: ${APIGlobalObject.subData?.copy(token = "***", subscribe_url = "***")}")

                // Missing fields count as 0, so a missing plan_id can lead into the first branch
                // below.
                val planId: Int = response.body()?.data?.plan_id ?: 0
                val u: Long = response.body()?.data?.u ?: 0
                val d: Long = response.body()?.data?.d ?: 0
                val used: Long = u + d
                val transferEnable: Long = response.body()?.data?.transfer_enable ?: 0

                // A transfer_enable of 0 or less disables the limit. Example: u=3, d=4,
                // transfer_enable=5 gives used=7, over limit.
                val overLimit: Boolean =
                    (used > transferEnable && (response.body()?.data?.transfer_enable ?: 0) > 0)
                val now: Long = System.currentTimeMillis()
                // expired_at is multiplied by 1000 to compare with milliseconds, and 0 or a
                // missing value means no expiry. Example: expired_at=1000 gives 1,000,000 ms, so
                // any later now counts as expired.
                val timeExpired: Boolean = (now > (response.body()?.data?.expired_at
                    ?: 0) * 1000 && (response.body()?.data?.expired_at ?: 0) > 0)
                val expiredAt: Long? = response.body()?.data?.expired_at
                Log.i(
                    "过期时间11：" + expiredAt + "  ：  " + planId + " : " + (!timeExpired && planId == 0)
                            + " : " + timeExpired +" : " + System.currentTimeMillis()
                )

                if (!timeExpired && planId == 0) {//用户返回数据true未过期
                    Log.i(">>>>>>>>> 准备更新节点订阅地址：" )
                    withProfile {
                        performSubscriteProfileUpdate()
                    }
                }else if(!((planId!=0)&&(!overLimit)&&(!timeExpired))) {//已过期或流量超出
                    withProfile {
                        performSubscriteProfileSwitch()
                    }
                    // expired suppresses only this finish toast; the profile import above still
                    // runs.
                    if(!expired){
                        withContext(Dispatchers.Main) {
                            performSubscriteFinish()
                        }
                    }
                }
            }
        }
    }

}
