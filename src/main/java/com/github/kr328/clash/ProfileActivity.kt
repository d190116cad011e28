/*
 * Holds the account screen and two shared helpers. The screen first shows the account from the
 * in-memory or cached subscription. On every ActivityStart it fetches the account again in a child
 * coroutine, so the request loop keeps answering. Requests open the other account screens. Logout
 * stops the VPN, deletes the profiles, clears every stored login and cache value, and restarts the
 * task at the login screen.
 */
package com.github.kr328.clash

import android.content.Intent
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.common.util.DeviceIdUtil
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.Constants
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.ProfileDesign
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.util.toDateStr
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.SubscribeData
import com.github.kr328.clash.network.SubscribeResponse
import com.github.kr328.clash.network.safeApiRequestCall
import com.github.kr328.clash.remote.Remote
import com.github.kr328.clash.util.stopClashService
import com.github.kr328.clash.util.withProfile
import com.github.kr328.clash.utity.LoadingDialog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import retrofit2.create

/**
 * Extra of ProxyActivity: true starts the delay test of the shown group when the screen opens.
 */
const val EXTRA_URL_TEST = "url_test"

/**
 * The subscription the last sync cached; null when there is none or it cannot be read.
 */
fun cachedSubscription(): SubscribeData? {
    // An empty string is the cleared state that logout leaves.
    val cached = PreferenceManager.cached_userSubscritedata
    if (cached.isEmpty()) return null

    // A corrupt cache yields null instead of an exception, so callers fall back to their defaults.
    return try {
        Gson().fromJson(cached, SubscribeResponse::class.java)?.data
    } catch (e: Exception) {
        null
    }
}

/**
 * The account page: email, plan, expiry and traffic of the signed-in user (first from the cached
 * subscription, then fresh from the panel each time the page is shown), and the way to the other
 * account screens and to logout.
 */
class ProfileActivity : BaseActivity<ProfileDesign>() {
    override suspend fun main() {
        val design = ProfileDesign(this)

        setContentDesign(design)

        // The version is read from the package manager on IO.
        design.setVersion(queryVersionName())
        // Shows something at once: the in-memory subscription, else the cached one, else defaults.
        showAccount(design, APIGlobalObject.subData ?: cachedSubscription())

        while (isActive) {
            select<Unit> {
                events.onReceive {
                    // This runs each time the page becomes visible, including the first start,
                    // whose event waits in the channel until this loop reads it.
                    if (it == Event.ActivityStart)
                        launch { refreshAccount(design) }
                }
                design.requests.onReceive {
                    handleRequest(it)
                }
            }
        }
    }

    private suspend fun handleRequest(request: ProfileDesign.Request) {
        when (request) {
            ProfileDesign.Request.OpenBuyPlan ->
                startActivity(PlansActivity::class.intent)
            ProfileDesign.Request.OpenMyOrders ->
                startActivity(MyOrdersActivity::class.intent)
            ProfileDesign.Request.OpenMyInvites ->
                startActivity(InvitationActivity::class.intent)
            ProfileDesign.Request.OpenMyGongdan ->
                startActivity(TicketsActivity::class.intent)
            ProfileDesign.Request.OpenCustomView ->
                startActivity(H5WebActivity::class.intent)
            ProfileDesign.Request.OpenGSettings ->
                startActivity(SettingsActivity::class.intent)
            // Both the speed and the IP test open the proxy screen with the delay test on.
            ProfileDesign.Request.OpenCustomViewIPtest,
            ProfileDesign.Request.OpenCustomViewSpeed ->
                startActivity(ProxyActivity::class.intent.putExtra(EXTRA_URL_TEST, true))
            // The page refreshes when it is shown again, so a bound account loses the Bind button.
            ProfileDesign.Request.OpenBindAccount ->
                startActivity(BindAccountActivity.createIntent(this))
            ProfileDesign.Request.OpenQRCode ->
                startActivity(QRCodeActivity::class.intent)
            ProfileDesign.Request.OpenLogout ->
                logout()
        }
    }

    private suspend fun refreshAccount(design: ProfileDesign) {
        val response = withContext(Dispatchers.IO) {
            val apiService = ApiClient.retrofit.create<ApiService>()

            safeApiRequestCall { apiService.getSubscribe(PreferenceManager.loginauthData) }
        }
        // On failure the older sources are used: in-memory first, then the cache.
        val data = if (response != null && response.isSuccessful) response.body()?.data else null

        // The fetched subscription is only shown here; this page neither stores nor caches it.
        showAccount(design, data ?: APIGlobalObject.subData ?: cachedSubscription())
    }

    private fun showAccount(design: ProfileDesign, data: SubscribeData?) {
        // Used traffic is upload plus download in bytes; a missing value counts as 0.
        val used = (data?.u ?: 0L) + (data?.d ?: 0L)
        val total = data?.transfer_enable ?: 0L
        // A total of 0 or less means no limit, so the design gets the unlimited constant.
        // Otherwise whole GiB are shown, truncated: 10737418240 bytes gives 10, and 1.5 GiB gives
        // 1.
        val totalGB = if (total > 0) total / GB else Constants.UNLIMITED_TRAFFIC_GB
        // expired_at is in seconds and is multiplied by 1000 before it is compared or formatted; 0
        // or less means it never ends.
        val expiredAt = data?.expired_at ?: 0L
        // A missing or zero plan_id means no plan: empty expiry text and the no-plan name.
        val hasPlan = (data?.plan_id ?: 0) != 0

        val planTime = when {
            !hasPlan -> ""
            expiredAt <= 0 -> "到期时间：长期有效"
            expiredAt * 1000 < System.currentTimeMillis() -> "已于 ${(expiredAt * 1000).toDateStr()} 到期"
            else -> "到期时间：${(expiredAt * 1000).toDateStr()}"
        }
        // Percent used, clamped to 0..100 because usage can exceed the total. 3 GiB of 10 gives
        // 30, 12 of 10 gives 100, and no limit gives 0.
        val progress = if (total > 0) (used * 100 / total).coerceIn(0, 100).toInt() else 0

        design.setAccount(
            email = data?.email ?: PreferenceManager.loginemail,
            planName = if (hasPlan) data?.plan?.name ?: "" else "暂无套餐",
            planTime = planTime,
            usage = Constants.formatTrafficInfo(used.toDouble() / GB, totalGB),
            progress = progress,
            isDeviceAccount = isDeviceAccount(),
        )
    }

    /**
     * The signed-in account is the one derived from this device's id (see MainActivity's
     * automatic sign-in), not one the user registered or bound.
     */
    private fun isDeviceAccount(): Boolean {
        // Without a device id there is no device account.
        val deviceId = DeviceIdUtil.getDeviceUniqueId(this)
        if (deviceId.isEmpty()) return false

        // The email derived from the MD5 of the device id is compared with the stored login email.
        val email = DeviceIdUtil.generateDeviceEmail(DeviceIdUtil.md5Encrypt(deviceId))

        return PreferenceManager.loginemail == email
    }

    private suspend fun queryVersionName(): String = withContext(Dispatchers.IO) {
        packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    }

    /**
     * Signs out: the VPN stops, the profiles go, the login and every cache are cleared, and the
     * login screen replaces the app's screens.
     */
    private suspend fun logout() {
        LoadingDialog.show(this, "正在退出登录...")

        Remote.broadcasts.userManualDisconnectFlag = true
        stopClashService()

        // A failed deletion is only logged; the login data below is cleared regardless.
        try {
            withProfile { deleteAllProfiles(this) }
        } catch (e: Exception) {
            Log.w("Deleting profiles on logout failed", e)
        }

        // Every stored login and cache value is reset, including the chosen node and the
        // subscription URL, so nothing of this account carries over to the next login.
        PreferenceManager.isLoginin = false
        PreferenceManager.loginemail = ""
        PreferenceManager.loginToken = ""
        PreferenceManager.loginauthData = ""
        PreferenceManager.loginsubscribe_url = ""
        PreferenceManager.selectnodeName = ""
        PreferenceManager.cached_userSubscritedata = ""
        PreferenceManager.cached_data = ""
        PreferenceManager.cache_timestamp = 0L
        // The in-memory copy goes too, since showAccount would otherwise prefer it over the
        // cleared cache.
        APIGlobalObject.subData = null

        LoadingDialog.hide()

        // Clearing the task removes this screen and the main screen, so going back cannot return
        // into the signed-out app.
        startActivity(
            LoginActivity::class.intent
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    private companion object {
        /**
         * One GiB: 1073741824 bytes.
         */
        const val GB = 1024L * 1024 * 1024
    }
}
