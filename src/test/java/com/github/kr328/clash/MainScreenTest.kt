/*
 * Robolectric tests of MainActivity's logged-in flow. Each test signs in and builds the activity
 * with mainActivityBehindExpiryCheck. Then, unless told not to, it launches executeLoggedInLogic
 * as a job, answers the VPN consent request and runs TunService by hand once its start is
 * requested. The test then checks the screen, the stored preferences and the engine through Clash
 * queries. Timing is driven by idleUntilClocked and pass, which wait on the main looper's clock.
 * The @After step cancels the flow, destroys the service and drains the looper.
 */
package com.github.kr328.clash

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.network.ConfigResponse
import com.github.kr328.clash.remote.Remote
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.stub.server.PanelServer
import com.github.kr328.clash.util.withProfile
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/**
 * The main screen from the start of the logged-in flow, behind the
 * expiry check, with the panel stand-in and the real TunService.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val panel = PanelRule()

    private lateinit var activity: MainActivity
    /**
     * Both are kept so that stop() can cancel the flow and destroy a service that a test left
     * running. Tests that destroy the service themselves set it back to null.
     */
    private var flow: Job? = null
    private var service: ServiceController<TunService>? = null
    private val app get() = RuntimeEnvironment.getApplication()
    private val screen get() = activity.getDesign()!!.binding
    private val user get() = panel.server.user(PanelServer.DEMO_EMAIL)!!
    /**
     * These are the proxies of the node group in order, with the automatic one at index 0. The
     * selectNodes indices count into this list: index 2 is 香港 02, and indices 6 and 7 are the two
     * 美国 nodes.
     */
    private val nodes = listOf("自动选择", "香港 01", "香港 02", "日本 01", "日本 02", "新加坡 01", "美国 01", "美国 02")

    @Before
    fun noConsentYet() {
        ShadowVpnService.setPrepareResult(Intent()) // no VPN consent given yet
    }

    @After
    fun stop() {
        flow?.cancel()
        service?.destroy()
        // Idling after cancel and destroy lets their queued work run before the next test starts.
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Throws if sign-in stored no config.
     */
    private fun storedConfig(): ConfigResponse = PreferenceManager.getConfigFromPreferences(app)!!

    /** What sign-in leaves (the config and the login), then the activity, its main() ended at the check. */
    private fun signedIn(importSubscription: Boolean = true, startFlow: Boolean = true) {
        signIn()
        if (!importSubscription) { // imported once, the profile removed since
            // The URL is set both on the server user and in preferences, so the flow has an
            // address to import from but no profile yet.
            user.subscribeUrl = panel.server.subscribeUrl(user)
            PreferenceManager.loginsubscribe_url = user.subscribeUrl!!
        }
        activity = mainActivityBehindExpiryCheck()
        // With startFlow false, executeLoggedInLogic is not started, so a test can call parts of
        // the activity directly.
        if (startFlow) flow = activity.launch { activity.executeLoggedInLogic() }
    }

    private fun answerConsent(grant: Boolean) {
        // Waits for the consent activity started for a result and then answers it. On grant, the
        // prepare result is cleared first so that later prepare calls see consent given.
        idleUntilClocked { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        if (grant) ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(request.intent, if (grant) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    /**
     * nextStartedService removes the intent it returns, so each check consumes one start request.
     * A later check finds only newer starts.
     */
    private fun serviceStartRequested() =
        shadowOf(app).nextStartedService?.component?.className == TunService::class.java.name

    /** Runs TunService as Android does once the app started it, until its start reaches the screen. */
    private fun runStartedService() {
        idleUntilClocked(20_000) { serviceStartRequested() }
        // Robolectric does not run started services by itself. buildService, create and
        // startCommand with start id 1 do the system's part.
        service = Robolectric.buildService(TunService::class.java).create().startCommand(0, 1)
        idleUntilClocked { activity.clashRunning }
    }

    /** Signed in and connected, the VPN consent asked for on the way unless given before. */
    private fun connectAfterSignIn(consentGiven: Boolean = false) {
        if (consentGiven) ShadowVpnService.setPrepareResult(null)
        signedIn()
        if (!consentGiven) answerConsent(true)
        runStartedService()
        // Connected here means a node name has replaced the placeholder and the loading indicator
        // is gone.
        idleUntilClocked(20_000) { screen.mainNodeName.text != "未选择" && !loadingShown() }
    }

    /**
     * setPackage limits delivery to this app's receivers.
     */
    private fun recreateService() =
        app.sendBroadcast(Intent(Intents.ACTION_SERVICE_RECREATED).setPackage(app.packageName))

    /** Lets fakeMillis pass on the main thread. */
    private fun pass(fakeMillis: Long) {
        // If uptime is 1000 and fakeMillis is 4000, idling goes on until uptime reaches 5000.
        val end = SystemClock.uptimeMillis() + fakeMillis
        idleUntilClocked { SystemClock.uptimeMillis() >= end }
    }

    private fun windows() = listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /**
     * Searches the activity and every showing dialog and returns the last match, so the text of a
     * dialog wins over the same text behind it.
     */
    private fun find(text: String): TextView? =
        windows().flatMap { views(it) }.filterIsInstance<TextView>().lastOrNull { it.text.toString() == text }

    @Test
    fun signInShowsProfileNodeModeBannersAndNewerUpdate() {
        // A version newer than the app's makes the update dialog appear during the flow.
        panel.server.updateVersion = "3.4.0"
        signedIn()

        idleUntilClocked { find("发现新版本") != null }
        val download = "${panel.server.baseUrl}download"
        // Registering a browser lets the view intent resolve. Without it, the update click copies
        // the URL instead, as the last test shows.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(download)).addCategory(Intent.CATEGORY_BROWSABLE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } },
        )
        find("更新")!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to download, opened.action to opened.dataString)

        answerConsent(true)
        runStartedService()
        idleUntilClocked(20_000) { screen.mainNodeName.text != "未选择" }
        assertEquals("已连接", screen.mainStatusText.text)
        assertEquals("基础套餐", screen.mainProfileName.text)
        assertTrue(screen.mainNodeName.text in listOf("美国 01", "美国 02")) // selectNodes "6,7"
        assertEquals("规则模式", screen.mainModeText.text)
        assertEquals(View.VISIBLE, screen.mainBannerPager.visibility)
        // The pager shows three banners, all loaded from the panel's config.
        assertEquals(3, screen.mainBannerPager.adapter!!.itemCount)
    }

    @Test
    fun toggleImportsConnectsWithStoredModeAndDisconnects() {
        // The stored mode is Global, so starting must apply Global to the engine.
        PreferenceManager.setModeName(TunnelState.Mode.Global.name)
        signedIn(importSubscription = false)
        // Nothing is imported yet, so the profile name shows the no-config text until the toggle
        // imports the subscription.
        idleUntilClocked { activity.subData != null && !loadingShown() }
        assertEquals("暂无配置", screen.mainProfileName.text)

        screen.mainToggleButton.performClick()
        answerConsent(true)
        runStartedService()
        idleUntilClocked(20_000) { screen.mainNodeName.text != "未选择" && !loadingShown() }
        // The toggle creates an active profile whose source is the user's subscription URL and
        // whose config is marked imported.
        val profile = runBlocking { withProfile { queryActive() } }!!
        assertEquals(user.subscribeUrl to true, profile.source to profile.imported)
        assertEquals(profile.name, screen.mainProfileName.text)
        assertEquals("已连接", screen.mainStatusText.text)
        assertTrue(screen.mainNodeName.text in listOf("美国 01", "美国 02"))
        assertEquals(TunnelState.Mode.Global, Clash.queryTunnelState().mode)
        idleUntilClocked { screen.mainModeText.text == "全局模式" }
        // Clearing the text and waiting for it to be filled again shows that the traffic line
        // keeps updating. With no traffic, both counters read zero.
        screen.mainTrafficText.text = ""
        idleUntilClocked { screen.mainTrafficText.text == "速度 0 B/s · 总计 0 B" }

        // Stopping sets the manual-disconnect flag on both the activity and Remote.broadcasts. The
        // status returns to the disconnected text only after the service is destroyed.
        screen.mainToggleButton.performClick()
        idleUntilClocked { shadowOf(app).nextStoppedService != null }
        assertTrue(activity.userManualDisconnectFlag && Remote.broadcasts.userManualDisconnectFlag)
        service!!.destroy()
        service = null
        idleUntilClocked { screen.mainStatusText.text == "未连接" }

        // Android asks for consent again (another VPN took over); refused, nothing starts.
        ShadowVpnService.setPrepareResult(Intent())
        screen.mainToggleButton.performClick()
        answerConsent(false)
        // The wait ends once the session override holds Global, and only after that is the absence
        // of a start request checked.
        idleUntilClocked { Clash.queryOverride(Clash.OverrideSlot.Session).mode == TunnelState.Mode.Global }
        assertFalse(serviceStartRequested())
        assertEquals("未连接", screen.mainStatusText.text)

        // Consent given again: the profile runs without asking, with the node picked before.
        val node = screen.mainNodeName.text
        ShadowVpnService.setPrepareResult(null)
        screen.mainToggleButton.performClick()
        runStartedService()
        // The engine's node group selects the node picked before, and no consent activity was
        // started.
        idleUntilClocked { Clash.queryGroup("节点选择", ProxySort.Default).now == node }
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun modeMenuAndSheetSwitchTheEngineMode() {
        connectAfterSignIn(consentGiven = true)

        // Opens the mode popup and waits for a new menu instance, compared by identity, so the
        // menu from an earlier click is never reused.
        fun chooseInMenu(label: String) {
            val before = ShadowPopupMenu.getLatestPopupMenu()
            screen.mainModeRow.performClick()
            idleUntilClocked { ShadowPopupMenu.getLatestPopupMenu().let { it != null && it !== before } }
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == label }
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        }

        // A switch counts as done only when the stored mode, the engine's mode and the hidden
        // loading indicator all agree.
        fun expect(mode: TunnelState.Mode, label: String) {
            idleUntilClocked(20_000) {
                PreferenceManager.modeName == mode.name && !loadingShown() && Clash.queryTunnelState().mode == mode
            }
            assertEquals(label, screen.mainModeText.text)
        }

        chooseInMenu("全局模式")
        expect(TunnelState.Mode.Global, "全局模式")
        screen.mainModeEntry.performClick()
        idleUntilClocked { find("直连模式") != null }
        find("直连模式")!!.performClick()
        expect(TunnelState.Mode.Direct, "直连模式")
        pass(4000) // no restart follows Direct, so it holds
        assertEquals(TunnelState.Mode.Direct, Clash.queryTunnelState().mode)
        chooseInMenu("规则模式")
        expect(TunnelState.Mode.Rule, "规则模式")
    }

    @Test
    fun serviceRecreatedReconnectsUnlessStartingStoppedByUserOrTooOften() {
        connectAfterSignIn(consentGiven = true)

        // With isAppStartup false, a recreation may reconnect. Later, setting it true suppresses
        // the reconnect.
        activity.isAppStartup = false
        screen.mainToggleButton.performClick()
        idleUntilClocked { shadowOf(app).nextStoppedService != null }
        service!!.destroy()
        service = null
        idleUntilClocked { !activity.clashRunning }
        recreateService() // after the user's stop
        // The recreation clears both manual-disconnect flags but does not start the service.
        idleUntilClocked { !activity.userManualDisconnectFlag && !Remote.broadcasts.userManualDisconnectFlag }
        pass(4000)
        assertFalse(serviceStartRequested())

        activity.isAppStartup = true
        recreateService()
        pass(7000)
        assertFalse(serviceStartRequested())
        activity.isAppStartup = false

        // Each of the first two recreations starts the service and raises reconnectAttempts by
        // one.
        repeat(2) {
            recreateService()
            idleUntilClocked { serviceStartRequested() }
            assertEquals(it + 1, activity.reconnectAttempts)
        }
        recreateService() // the third within 60 s of the previous one
        // The third recreation ends in the unstable message instead of a start.
        idleUntilClocked { find("VPN service unstable, please manually reconnect") != null }
        pass(4000)
        assertFalse(serviceStartRequested())
    }

    @Test
    fun aLongGapResetsTheReconnectCounter() {
        ShadowVpnService.setPrepareResult(null)
        signedIn(importSubscription = false)
        activity.isAppStartup = false
        activity.reconnectAttempts = 3 // the limit, left from an earlier burst; the last was long ago

        recreateService()
        idleUntilClocked { serviceStartRequested() }
        // The counter restarts from 0 for this reconnect, because the earlier attempts lie far
        // back.
        assertEquals(0, activity.reconnectAttempts)

        ShadowVpnService.setPrepareResult(Intent()) // the consent was withdrawn meanwhile
        recreateService()
        // Without consent, the reconnect shows a message asking for authorization and starts
        // nothing.
        idleUntilClocked { find("VPN重连需要用户授权") != null }
        assertFalse(serviceStartRequested())
    }

    @Test
    fun toggleWithASubscriptionThatCannotBeFetchedSaysSoAndStaysStopped() {
        signedIn(importSubscription = false)
        idleUntilClocked { activity.subData != null && !loadingShown() }
        // Both the server user and the cached subscription point at a path that the panel does not
        // serve, so the fetch fails with 404.
        user.subscribeUrl = "${panel.server.baseUrl}missing"
        APIGlobalObject.subData = APIGlobalObject.subData!!.copy(subscribe_url = user.subscribeUrl)

        screen.mainToggleButton.performClick()
        idleUntilClocked { find("提示") != null }
        // The dialog text starts with the profile-creation error prefix and contains the HTTP
        // code.
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().window!!.decorView).any {
            it.startsWith("配置文件创建异常: ") && it.contains("404")
        })
        assertFalse(loadingShown())
        assertNull(runBlocking { withProfile { queryActive() } })
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertFalse(serviceStartRequested())
    }

    @Test
    fun nodePickHonoursIndicesInRangeAndACachedNode() {
        connectAfterSignIn()

        // Stores selectNodes and a cached node, runs startServerTask to completion and returns the
        // node it left in preferences. That node is also checked against the engine group and the
        // screen.
        fun pick(selectNodes: String, cached: String): String {
            PreferenceManager.saveConfigToPreferences(storedConfig().copy(selectNodes = selectNodes))
            PreferenceManager.selectnodeName = cached
            val task = activity.launch { activity.startServerTask() }
            idleUntilClocked { task.isCompleted }
            val picked = PreferenceManager.selectnodeName
            assertEquals(picked, Clash.queryGroup("节点选择", ProxySort.Default).now)
            assertEquals(picked, screen.mainNodeName.text)
            return picked
        }

        // In "2,99", index 99 lies past the eight nodes and is dropped, which leaves index 2, 香港
        // 02.
        assertEquals("香港 02", pick("2,99", ""))
        assertTrue(pick("-1,40", "") in nodes.subList(1, 4)) // none in range: one of the three after the first
        assertEquals("日本 02", pick("2", "日本 02")) // a concrete node is kept
        assertEquals("香港 02", pick("2", "自动选择")) // the automatic one is picked anew
        // A cached name that the group does not contain is also replaced by the node at the
        // configured index.
        assertEquals("香港 02", pick("2", "Auto HK"))
    }

    /** Material's queue holds a snackbar waiting behind the current one only weakly. */
    @Test
    fun aMessageAskedForWhileAnotherShowsFollowsIt() {
        // The design is set as the content directly, without the logged-in flow, so only its
        // message queue is exercised.
        val main = mainActivityBehindExpiryCheck()
        val design = MainDesign(main)
        main.setContentView(design.root)
        design.launch { design.showToast("订阅配置中，请稍后", ToastDuration.Long) }
        idleUntilClocked { main.shows("订阅配置中，请稍后") }
        design.launch { design.showToast("订阅地址已经更新", ToastDuration.Long) }
        shadowOf(getMainLooper()).runOneTask() // asked for while the first still shows
        // Collecting garbage while the second message waits checks that the message survives being
        // only weakly held.
        System.gc()
        idleUntilClocked { main.shows("订阅地址已经更新") }
    }

    @Test
    fun updateDialogOnlyForANewerVersionAndCopiesTheUrlWhenNothingOpensIt() {
        // The flow is not started, so it cannot run an update check of its own. Only the checks
        // below reach UpdateManager.
        signedIn(startFlow = false)
        val config = storedConfig()

        // Clears the log, stores the version, runs the check, then tells from the UpdateManager
        // log which outcome happened.
        fun offered(version: String): Boolean {
            ShadowLog.clear()
            PreferenceManager.saveConfigToPreferences(config.copy(updateVersion = version))
            UpdateManager(activity).checkForUpdates()
            idleUntilClocked {
                ShadowLog.getLogsForTag("UpdateManager").any { it.msg == "当前已是最新版本" || it.msg.startsWith("发现新版本") }
            }
            return ShadowLog.getLogsForTag("UpdateManager").any { it.msg.startsWith("发现新版本") }
        }

        // 3.3.10 is offered while 3.3.8 is not, so version parts are compared as numbers (10 is
        // above 8), not as text. A prefix or suffix around 3.3.8 does not make it newer.
        assertEquals(
            listOf(false, false, false, false, true, true, true),
            listOf("3.3.8", "v3.3.8-release", "3.3.8.0", "3.3.7", "3.3.10", "3.4", "V4.0 beta").map { offered(it) },
        )
        // Each of the three offers leaves its own update dialog showing.
        assertEquals(3, ShadowDialog.getShownDialogs().count { it.isShowing })
        // No activity resolves the download intent here, so clicking update copies the URL to the
        // clipboard and names it in a toast.
        find("更新")!!.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals(config.updateURL, clip)
        assertTrue(ShadowToast.getTextOfLatestToast().contains(config.updateURL))
    }
}
