/*
 * Drives MainActivity's logged-in flow against the local panel and checks the subscription sync:
 * the config fetch and its ten-minute cache, the cached subscription, profile import and reimport,
 * and the over-traffic and expiry handling. setUp registers an auth value with the panel and
 * stores a logged-in session before each test. loggedIn() builds the activity past its trapped
 * expiry check and launches executeLoggedInLogic in the activity's own scope, keeping the job so
 * tearDown cancels it. cached() seeds the preferences an earlier start would leave, and
 * loggedInFromCache() waits until the sync stores fresh subData so that unbound sync cannot spill
 * into the next case. Assertions count panel requests by path and read the active profile through
 * withProfile.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.SubscribeData
import com.github.kr328.clash.network.SubscribeResponse
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.stub.server.PanelServer
import com.github.kr328.clash.stub.server.PanelServer.Companion.DEMO_EMAIL
import com.github.kr328.clash.stub.server.PanelServer.Companion.GB
import com.github.kr328.clash.util.withProfile
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Job 5: the subscription sync of the logged-in flow, run behind the expiry check, and its rules.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionSyncTest {
    @get:Rule
    val panel = PanelRule()

    /**
     * Every logged-in logic job started here, cancelled in tearDown so its loops stop with the
     * test.
     */
    private val jobs = mutableListOf<Job>()
    /**
     * Getters, because panel.server is only set once the rule's before() has run, after this
     * object is built.
     */
    private val server get() = panel.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowVpnService.setPrepareResult(null) // VPN consent given earlier
        val auth = "auth-demo"
        // The panel must know this auth value, or it refuses the subscription request, as the
        // auth-unknown case relies on.
        server.user(DEMO_EMAIL)!!.authData += auth
        PreferenceManager.loginemail = DEMO_EMAIL
        PreferenceManager.loginauthData = auth
        PreferenceManager.isLoginin = true
    }

    @After
    fun tearDown() {
        jobs.forEach { it.cancel() }
    }

    private fun loggedIn(): MainActivity {
        // The activity lives on after its trapped exit, so the code behind the check can run on
        // it.
        val activity = mainActivityBehindExpiryCheck()
        // The activity serves as the coroutine scope; the job is recorded so tearDown can cancel
        // it.
        jobs += activity.launch { activity.executeLoggedInLogic() }
        return activity
    }

    /**
     * Source URL of the active profile, or null while none is active or it is not yet imported;
     * runBlocking because withProfile suspends.
     */
    private fun activeSource() = runBlocking { withProfile { queryActive()?.takeIf { it.imported }?.source } }

    /**
     * Counts panel requests whose recorded text contains path as a substring.
     */
    private fun count(path: String) = server.requests.count { path in it }

    /** The subscription and config caches as an earlier start left them, the config cached at time. */
    private fun cached(time: Long, change: SubscribeData.() -> SubscribeData = { this }) {
        val user = server.user(DEMO_EMAIL)!!
        // Plan 1, nothing used, a 100 GB limit and an expiry 86400 past PanelServer.now();
        // change() then edits a copy for the case.
        val data = SubscribeData(DEMO_EMAIL, user.subscribeToken, server.subscribeUrl(user),
            1, 0, 0, 100L * GB, PanelServer.now() + 86400, null).change()
        PreferenceManager.cached_userSubscritedata = Gson().toJson(SubscribeResponse(data))
        PreferenceManager.cached_data = """{"selectNodes":"6,7","banners":[],"code":1}"""
        // configCacheLastsTenMinutes sets this 590 000 or 610 000 ms back, either side of a 600
        // 000 ms limit.
        PreferenceManager.cache_timestamp = time
        PreferenceManager.loginsubscribe_url = data.subscribe_url!!
    }

    /**
     * A start from the caches cached() leaves, until its sync has fetched the subscription again
     * and stored it (that sync runs unbound and would otherwise overwrite the next case's cache).
     */
    private fun loggedInFromCache(time: Long, change: SubscribeData.() -> SubscribeData = { this }): MainActivity {
        cached(time, change)
        // Cleared so the wait below ends only once this start's own sync has stored its
        // subscription.
        APIGlobalObject.subData = null
        return loggedIn().also { idleUntil { APIGlobalObject.subData != null } }
    }

    @Test
    fun freshSyncImportsTheSubscriptionAndReimportsAChangedUrl() {
        // Milliseconds before the start, to check that the config cache timestamp was written
        // during it.
        val before = System.currentTimeMillis()
        val printed = ByteArrayOutputStream()
        val stdout = System.out
        // Stdout is captured so the checks below can search it for the tokens; finally restores it
        // even if the wait fails.
        System.setOut(PrintStream(printed, true))
        val activity = try {
            loggedIn().also { idleUntil { activeSource() == server.subscribeUrl(server.user(DEMO_EMAIL)!!) } }
        } finally {
            System.setOut(stdout)
        }
        val url = server.subscribeUrl(server.user(DEMO_EMAIL)!!)
        // the app's own printing keeps the tokens out of the device log
        assertFalse(server.user(DEMO_EMAIL)!!.subscribeToken in printed.toString())
        assertFalse(PreferenceManager.loginauthData in printed.toString())

        // One config request: the first attempt succeeded at the main address, so no backup was
        // asked.
        assertEquals(1, count("/api/v1/app/config"))
        assertTrue(PreferenceManager.cache_timestamp in before..System.currentTimeMillis())
        assertTrue(PreferenceManager.cached_data!!.contains("\"selectNodes\":\"6,7\""))
        assertEquals(url, APIGlobalObject.subData?.subscribe_url)
        assertEquals(url, Gson().fromJson(PreferenceManager.cached_userSubscritedata, SubscribeResponse::class.java).data.subscribe_url)
        // The sync starts TunService once the profile is active; peekNextStartedService checks
        // without consuming the intent.
        idleUntil { shadowOf(app).peekNextStartedService()?.component?.className == TunService::class.java.name }

        // The panel issues a new subscribe URL; performSubscrite(false) must import it and replace
        // the profile, leaving one, not two.
        val renewed = server.renewSubscribeUrl(DEMO_EMAIL)
        activity.performSubscrite(false)
        idleUntil { activeSource() == renewed && runBlocking { withProfile { queryAll() } }.size == 1 }
        assertEquals(renewed, PreferenceManager.loginsubscribe_url)
    }

    @Test
    fun aFailedConfigIsAskedForAgainAfterAPauseAndARecreatedScreenShowsItsOwnLoading() {
        // Every config request fails, so the first screen keeps its loading dialog up and tries
        // again.
        server.failConfig = true
        val first = mainScreenBehindExpiryCheck()
        jobs += first.get().launch { first.get().executeLoggedInLogic() }
        idleUntil { loadingShown() }
        val firstDialog = ShadowDialog.getLatestDialog()
        // Waits for the three requests of the first attempt.
        idleUntil { count("/api/v1/app/config") >= 3 }
        val end = System.currentTimeMillis() + 1500
        // idleUntil steps the main clock by 0, so 1.5 s of real time passes without the
        // main-thread pause before a retry running out.
        idleUntil { System.currentTimeMillis() > end }
        assertEquals(3, count("/api/v1/app/config")) // one attempt: the main address and its two backups

        // the screen is recreated (rotation) while it waits: the new one shows its own loading
        first.pause().stop().destroy()
        loggedIn()
        // !== demands a different dialog instance, so the loading shown belongs to the new screen.
        idleUntil { loadingShown() && ShadowDialog.getLatestDialog() !== firstDialog }
        server.failConfig = false
        // idleUntilClocked moves the main clock 100 ms per pass, so the pause before the next
        // config attempt runs out; with config now served, the import completes.
        idleUntilClocked { activeSource() == server.subscribeUrl(server.user(DEMO_EMAIL)!!) }
    }

    @Test
    fun aConfigRefusedOrASubscriptionNotHadEndsTheLoadingAndSaysSo() {
        // Answers every path with code 0 and a message, a reply the app must treat as a refused
        // config.
        val refusing = httpServer { 200 to """{"code":0,"message":"维护中"}""" }
        // Points the app away from the panel so the config request reaches this server.
        PreferenceManager.baseURL = "http://127.0.0.1:${refusing.address.port}/"
        try {
            loggedIn()
            idleUntil { ShadowToast.getTextOfLatestToast() == "网络配置获取失败，请检查网络连接" }
            // The loading dialog must be gone, not left up after the failure.
            assertFalse(loadingShown())
        } finally {
            refusing.stop(0)
        }

        // Clears the first case's toast so the wait below needs a new one.
        ShadowToast.reset()
        PreferenceManager.baseURL = server.baseUrl
        PreferenceManager.loginauthData = "auth-unknown" // the panel refuses the subscription
        loggedIn()
        idleUntil { ShadowToast.getTextOfLatestToast() == "网络配置获取失败，请检查网络连接" }
        // The subscription was asked for, so this failure came from its refusal rather than from
        // the config.
        assertTrue(count("/api/v1/user/getSubscribe") > 0)
        assertFalse(loadingShown())
    }

    @Test
    fun configCacheLastsTenMinutes() {
        // 590 000 ms old is under the 600 000 ms limit: the cached config is used and the panel is
        // not asked.
        loggedInFromCache(System.currentTimeMillis() - 590_000)
        assertEquals(0, count("/api/v1/app/config"))
        // 610 000 ms old is over the limit: one config request, the count so far being 0.
        loggedInFromCache(System.currentTimeMillis() - 610_000)
        assertEquals(1, count("/api/v1/app/config"))
    }

    @Test
    fun cachedPlanOverTrafficOrExpiredStopsTheVpnWithTheDialog() {
        // 60 + 41 = 101 GB used against the 100 GB limit; an expiry 60 before now; plan 0 with an
        // expiry 60 before now.
        val cases = listOf<SubscribeData.() -> SubscribeData>(
            { copy(u = 60L * GB, d = 41L * GB) },
            { copy(expired_at = PanelServer.now() - 60) },
            { copy(plan_id = 0, expired_at = PanelServer.now() - 60) },
        )
        for (case in cases) {
            // Reset so the toast check below reads this case's toast only.
            ShadowToast.reset()
            loggedInFromCache(System.currentTimeMillis(), case)
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals("您的套餐已经失效，请重新购买套餐", ShadowToast.getTextOfLatestToast())
            // nextStoppedService consumes the entry, so each case sees its own stop.
            assertEquals(TunService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
            assertTrue("您的订阅已到期，请续费订阅开启服务！" in shownTexts(ShadowDialog.getLatestDialog().window!!.decorView))
            // Dismissed so the next case's wait sees a newly shown dialog.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    @Test
    fun cachedPlanWithinItsLimitsOrWithoutPlanKeepsTheVpn() {
        // no limit (0) however much was used and no expiry (0), or used exactly the limit: nothing to stop
        for (case in listOf<SubscribeData.() -> SubscribeData>({ copy(u = 500L * GB, transfer_enable = 0, expired_at = 0) }, { copy(u = 60L * GB, d = 40L * GB) })) {
            loggedInFromCache(System.currentTimeMillis(), case)
            // No toast means no stop and no plan message; 60 + 40 = 100 GB equals the limit and
            // counts as within it.
            assertNull(ShadowToast.getTextOfLatestToast())
        }
        // Neither case downloads the subscription again.
        assertEquals(0, count("/api/v1/client/subscribe"))

        // plan 0, not expired (userExpired): the VPN stays and the unchanged URL is imported again
        cached(System.currentTimeMillis()) { copy(plan_id = 0) }
        loggedIn()
        idleUntil { count("/api/v1/client/subscribe") > 0 }
        assertNull(ShadowToast.getTextOfLatestToast())
        // No stopped service: TunService kept running.
        assertNull(shadowOf(app).nextStoppedService)
    }

    @Test
    fun fetchedPlanTrafficAndExpiryDecideTheReimport() {
        val user = server.user(DEMO_EMAIL)!!
        val activity = loggedInFromCache(System.currentTimeMillis())
        // A client from the same Retrofit instance the app uses, handed to
        // PerformSubscriteCoroutine directly.
        val api = ApiClient.retrofit.create(ApiService::class.java)
        // Runs one subscription check on the IO dispatcher and returns how many subscription
        // downloads it caused.
        fun imports(expired: Boolean = false): Int {
            val before = count("/api/v1/client/subscribe")
            val job = activity.launch(Dispatchers.IO) { PerformSubscriteCoroutine(api, activity, expired)() }
            idleUntil { job.isCompleted }
            return count("/api/v1/client/subscribe") - before
        }
        fun shown(text: String) = idleUntilClocked { shownTexts(activity.window.decorView).any { it.startsWith(text) } }

        // A fresh plan within its limits: no reimport.
        assertEquals(0, imports())
        user.u = 500L * GB
        user.transferEnable = 0
        // A limit of 0 is unlimited, so 500 GB used still does not reimport.
        assertEquals(0, imports())
        user.transferEnable = 100L * GB
        // With a 100 GB limit again, 500 GB is over it: one reimport, then the message checked
        // next.
        assertEquals(1, imports())
        shown("订阅地址已经更新")
        user.u = 0
        user.planId = 0
        // Plan 0 with nothing used still reimports once.
        assertEquals(1, imports())
        // expired: the panel serves no proxies, the engine refuses them, the app says so
        user.planId = 1
        user.expiredAt = PanelServer.now() - 60
        assertEquals(1, imports(expired = true))
        shown("检测到订阅已到期")
    }
}
