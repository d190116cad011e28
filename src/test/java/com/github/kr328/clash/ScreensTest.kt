/*
 * Robolectric tests that drive each screen through its real views and check both the widgets and
 * the engine or store state those clicks should change. Each screen is opened from its main screen
 * entry through openFromMain, and then rows, popup menus and dialogs are clicked. The state a test
 * shares is the panel rule's server, the profile that connect imports and the TunService
 * controller held in service. stopService destroys that controller after every test, so the next
 * test starts with no engine running. The helpers lay out RecyclerViews at a fixed size so their
 * row bindings exist, and they read popup menus and dialogs through Robolectric shadows.
 */
package com.github.kr328.clash

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.ProfileDesign
import com.github.kr328.clash.design.ServiceStore
import com.github.kr328.clash.design.UiStore
import com.github.kr328.clash.design.databinding.AdapterProfileBinding
import com.github.kr328.clash.design.databinding.AdapterProfileProviderBinding
import com.github.kr328.clash.design.databinding.AdapterProviderBinding
import com.github.kr328.clash.design.databinding.DesignLogsBinding
import com.github.kr328.clash.design.databinding.DesignMainBinding
import com.github.kr328.clash.design.databinding.DesignProfilesBinding
import com.github.kr328.clash.design.databinding.DesignProvidersBinding
import com.github.kr328.clash.design.databinding.DesignProxyBinding
import com.github.kr328.clash.design.databinding.ProxyViewItemBinding
import com.github.kr328.clash.design.util.DelayProcessor
import com.github.kr328.clash.remote.Remote
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.stub.server.PanelServer
import com.github.kr328.clash.util.withProfile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The proxy, profiles, providers, logs, settings and help screens, each opened from its main
 * screen entry (behind the expiry check) with the demo account's subscription as the profile.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * The rule exposes panel.server, whose users, subscribe URL, request log and failure switches
     * the tests read and set.
     */
    @get:Rule
    val panel = PanelRule()

    /**
     * Null while no engine runs. connect sets it, and the proxy test destroys it and clears it
     * itself before teardown.
     */
    private var service: ServiceController<TunService>? = null

    @After
    fun stopService() {
        // The ?. skips tests that never connected. The wait that follows requires the running flag
        // to clear, so a later test's stopped-state checks do not see this test's engine.
        service?.destroy()
        idleUntil { !Remote.broadcasts.clashRunning }
    }

    private companion object {
        /**
         * The text the proxy and providers screens' empty views are expected to show while no
         * engine runs.
         */
        const val STOPPED = "VPN 未连接，请先在主页连接"
    }

    /**
     * A getter, so it is read again from the server on each use; the !! fails the test if the demo
     * user is absent.
     */
    private val subscribeUrl get() = panel.server.subscribeUrl(panel.server.user(PanelServer.DEMO_EMAIL)!!)

    /** The main screen's entry, clicked as the user does, and the screen it opens. */
    private inline fun <reified A : Activity> openFromMain(
        entry: (DesignMainBinding) -> View,
    ): ActivityController<A> {
        val main = mainActivityBehindExpiryCheck()
        val design = MainDesign(main)
        entry(design.binding).performClick()
        // The click only queues a request on design.requests. Running RequestHandler on it by hand
        // is what starts the next activity, and getOrThrow fails if the click queued nothing.
        runBlocking { RequestHandler(main, design)(design.requests.tryReceive().getOrThrow()) }
        // nextStartedActivity returns the intent the handler started. The class name check proves
        // the entry leads to A before open builds that activity.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return open(intent)
    }

    /** The subscription imported as the active profile and the service running it. */
    private fun connect() {
        runBlocking {
            withProfile {
                // The uuid from create is committed, then looked up and made active. The !! fails
                // if the lookup finds no profile for that uuid.
                val uuid = create(Profile.Type.Url, "订阅", subscribeUrl)
                commit(uuid)
                setActive(queryByUUID(uuid)!!)
            }
        }
        // startCommand(0, 1) passes no flags and start id 1. The controller is kept so that
        // teardown or the test itself can destroy it.
        service = Robolectric.buildService(TunService::class.java).create().startCommand(0, 1)
        idleUntil { Remote.broadcasts.clashRunning }
    }

    /**
     * Reads the data binding back from the root of the activity's design. The cast fails for
     * activities that are not BaseActivity, and the !! fails while the design is still null.
     */
    private inline fun <reified B : ViewDataBinding> Activity.binding(): B =
        DataBindingUtil.getBinding((this as BaseActivity<*>).getDesign()!!.root)!!

    /** The bindings of the rows the list shows. */
    private fun <B : ViewDataBinding> rows(list: RecyclerView): List<B> {
        // Without a measure and layout pass the list has no child views. An exact 1080 by 10000
        // pixel size lets childCount cover the rows that fit in that height.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 10000)
        // Every child must carry a data binding, or the !! fails.
        return (0 until list.childCount).map { DataBindingUtil.getBinding(list.getChildAt(it))!! }
    }

    /** The popup menu anchor opens, as item title to click action. */
    private fun menu(anchor: View): Map<String, () -> Unit> {
        anchor.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Each title maps to a lambda that calls the popup's click listener directly, so invoking
        // the value acts like picking that item. associate keeps insertion order, which the tests
        // compare as lists, and it keeps only the last item when titles repeat.
        return (0 until popup.menu.size()).map { popup.menu.getItem(it) }.associate { item ->
            item.title.toString() to { shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item); Unit }
        }
    }

    /**
     * Returns the newest showing dialog whose view tree holds a view matching has. Because
     * lastOrNull searches from the end, a dialog stacked on an earlier one wins, such as the URL
     * input shown over the provider chooser.
     */
    private fun dialog(has: (View) -> Boolean): Dialog {
        var found: Dialog? = null
        idleUntil {
            found = ShadowDialog.getShownDialogs()
                .lastOrNull { it.isShowing && views(it.window!!.decorView).any(has) }
            found != null
        }
        return found!!
    }

    /** The add button, the URL provider in the chooser, then url in the URL dialog. */
    private fun addFromUrl(b: DesignProfilesBinding, url: String) {
        b.addView.performClick()
        // single() requires exactly one RecyclerView in the chooser; the next line requires
        // exactly one provider row in it.
        val list = views(dialog { it is RecyclerView }.window!!.decorView).filterIsInstance<RecyclerView>().single()
        rows<AdapterProfileProviderBinding>(list).single().root.performClick()
        // Cast to AlertDialog to reach its positive button.
        val input = dialog { it is EditText } as AlertDialog
        views(input.window!!.decorView).filterIsInstance<EditText>().single().setText(url)
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * The stored profiles, read in a blocking call through withProfile.
     */
    private fun profiles() = runBlocking { withProfile { queryAll() } }

    @Test
    fun proxyScreenSelectsTestsAndEmptiesWhenStopped() {
        // Opened before connect, so the stopped text in the empty view is checked first.
        val proxy = openFromMain<ProxyActivity> { it.mainNodeRow }.get()
        val b = proxy.binding<DesignProxyBinding>()
        idleUntil { b.emptyView.visibility == View.VISIBLE && b.emptyView.text == STOPPED }

        connect()
        idleUntil { rows<ProxyViewItemBinding>(b.recyclerView).size == 10 }
        assertEquals(listOf("节点选择", "自动选择", "备用线路"), menu(b.menuView).keys.toList())
        // Before any test runs, no row shows a delay.
        assertTrue(rows<ProxyViewItemBinding>(b.recyclerView).all { it.delayView.text.isEmpty() })

        // Tapping the row must select the node in the engine's 节点选择 group and mark only that row
        // as selected. It must also store the name in PreferenceManager.selectnodeName.
        rows<ProxyViewItemBinding>(b.recyclerView).first { it.nameView.text == "香港 02" }.root.performClick()
        idleUntil { Clash.queryGroup("节点选择", ProxySort.Default).now == "香港 02" }
        idleUntil {
            rows<ProxyViewItemBinding>(b.recyclerView).filter { it.selectedView.visibility == View.VISIBLE }
                .map { it.nameView.text } == listOf("香港 02")
        }
        assertEquals("香港 02", PreferenceManager.selectnodeName)

        b.urlTestFloatView.performClick()
        // Waits until at least one row shows a delay, then reads the name and delay text of every
        // row at once.
        idleUntil { rows<ProxyViewItemBinding>(b.recyclerView).any { it.delayView.text.isNotEmpty() } }
        val delays = rows<ProxyViewItemBinding>(b.recyclerView)
            .associate { it.nameView.text.toString() to it.delayView.text.toString() }
        // Open ports get a delay (loopback connects fall in the random band), the closed port none.
        val reachable = delays.filterKeys { it !in setOf("日本 02", "台湾 01", "备用线路") }.values
        assertTrue(delays.toString(), reachable.all { Regex("\\d+ ms").matches(it) })
        assertTrue(delays.toString(), reachable.any { Regex("(1[0-4][0-9]|150) ms").matches(it) })
        assertEquals("", delays["日本 02"])

        // getValue throws if the menu has no such title. Invoking it switches the list to that
        // group's two nodes and shows the group's name.
        menu(b.menuView).getValue("备用线路")()
        idleUntil {
            rows<ProxyViewItemBinding>(b.recyclerView).map { it.nameView.text } == listOf("备用 01", "备用 02")
        }
        assertTrue(proxy.shows("备用线路"))

        // Stopped by hand, and then set to null so that stopService does not destroy it a second
        // time.
        service!!.destroy()
        service = null
        idleUntil { b.emptyView.visibility == View.VISIBLE && b.recyclerView.adapter!!.itemCount == 0 }
    }

    @Test
    fun accountPageTestButtonsStartTheDelayTest() {
        // The engine runs before the account screen opens, so the delay test started from it has
        // groups to test.
        connect()
        val account = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        idleUntil { account.getDesign() != null }
        // The OpenCustomViewSpeed request makes the account screen start an activity, whose intent
        // nextStarted returns.
        account.getDesign()!!.request(ProfileDesign.Request.OpenCustomViewSpeed)
        val intent = nextStarted(account)

        val b = open<ProxyActivity>(intent).get().binding<DesignProxyBinding>()
        // At least six rows must get a delay without any tap, which shows the proxy screen opened
        // this way starts the test itself.
        idleUntil { rows<ProxyViewItemBinding>(b.recyclerView).count { it.delayView.text.isNotEmpty() } >= 6 }
        assertEquals(View.VISIBLE, b.urlTestView.visibility)
    }

    @Test
    fun hidingUnselectableGroupsFromTheAppPage() {
        connect()
        val controller = openFromMain<ProxyActivity> { it.mainNodeRow }
        val b = controller.get().binding<DesignProxyBinding>()
        // itemCount is read from the adapter, which does not depend on a layout pass.
        idleUntil { b.recyclerView.adapter!!.itemCount == 10 }

        // A URL test group picks its node itself: a tap is refused and the engine keeps its choice.
        menu(b.menuView).getValue("自动选择")()
        idleUntil { controller.get().shows("自动选择") && b.recyclerView.adapter!!.itemCount == 8 }
        val now = Clash.queryGroup("自动选择", ProxySort.Default).now
        // Taps a node other than the current one, so an accepted tap would show up as a change in
        // now.
        rows<ProxyViewItemBinding>(b.recyclerView).first { it.nameView.text != now }.root.performClick()
        idleUntil { controller.get().shows("该代理组不能手动选择节点") }
        assertEquals(now, Clash.queryGroup("自动选择", ProxySort.Default).now)

        // The top settings screen opens without an intent; its 应用设置 entry starts the page that
        // holds the only switch.
        val settings = open<SettingsActivity>().get()
        settings.window.decorView.withText("应用设置").performClick()
        val page = open<SettingsActivity>(nextStarted(settings)).get()
        views(page.window.decorView).filterIsInstance<SwitchCompat>().single().performClick()
        assertTrue(UiStore(page).proxyExcludeNotSelectable)

        // Cycling the lifecycle makes the proxy screen load again with proxyExcludeNotSelectable
        // on. 自动选择 then leaves the menu, and the screen shows 节点选择.
        controller.pause().stop().restart().start().resume()
        idleUntil { b.recyclerView.adapter!!.itemCount == 10 }
        assertEquals(listOf("节点选择", "备用线路"), menu(b.menuView).keys.toList())
        assertTrue(controller.get().shows("节点选择"))
    }

    @Test
    fun profilesScreenAddsActivatesUpdatesAndDeletes() {
        val profilesScreen = openFromMain<ProfilesActivity> { it.mainProfileRow }.get()
        val b = profilesScreen.binding<DesignProfilesBinding>()
        // The empty view shows before any profile is added.
        idleUntil { b.emptyView.visibility == View.VISIBLE }

        addFromUrl(b, subscribeUrl)
        idleUntil { rows<AdapterProfileBinding>(b.recyclerList).size == 1 }
        val added = profiles().single()
        assertEquals("127.0.0.1", added.name)
        assertTrue(added.imported)
        assertFalse(added.active)

        rows<AdapterProfileBinding>(b.recyclerList).single().root.performClick()
        idleUntil { rows<AdapterProfileBinding>(b.recyclerList).single().iconView.isChecked }
        assertTrue(profiles().single().active)

        // The request count before the updates, so that drop(requests) counts only what the single
        // update and the update-all buttons fetch: one subscribe request each, two in total.
        val requests = panel.server.requests.size
        menu(rows<AdapterProfileBinding>(b.recyclerList).single().menuView).getValue("更新")()
        idleUntil { profilesScreen.shows("127.0.0.1 已更新") }
        b.updateView.performClick()
        idleUntil { profilesScreen.shows("全部配置已更新") }
        assertEquals(2, panel.server.requests.drop(requests).count { it.contains("/client/subscribe") })

        menu(rows<AdapterProfileBinding>(b.recyclerList).single().menuView).getValue("删除")()
        idleUntil { b.emptyView.visibility == View.VISIBLE }
        assertEquals(emptyList<Profile>(), profiles())
    }

    @Test
    fun addingRefusesEmptyAndInvalidUrls() {
        // Built directly, because checking the URL needs no main screen path.
        val profilesScreen = Robolectric.buildActivity(ProfilesActivity::class.java).setup().get()
        val b = profilesScreen.binding<DesignProfilesBinding>()

        // Blank input gets the empty-URL message, and an ftp scheme gets the invalid-URL message.
        // Neither one stores a profile.
        addFromUrl(b, "  ")
        idleUntil { profilesScreen.shows("URL 不能为空") }
        addFromUrl(b, "ftp://127.0.0.1/sub.yaml")
        idleUntil { profilesScreen.shows("URL 无效，请输入 http:// 或 https:// 开头的链接") }
        assertEquals(emptyList<Profile>(), profiles())
    }

    @Test
    fun providersScreenUpdatesOneAndAll() {
        val controller = openFromMain<ProvidersActivity> { it.mainProvidersEntry }
        val b = controller.get().binding<DesignProvidersBinding>()
        idleUntil { b.emptyView.visibility == View.VISIBLE && b.emptyView.text == STOPPED }

        connect()
        idleUntil { rows<AdapterProviderBinding>(b.recyclerList).size == 1 }
        val row = rows<AdapterProviderBinding>(b.recyclerList).single()
        assertEquals(
            listOf("备用节点", "代理 · HTTP", "刚刚"),
            listOf(row.nameView, row.summaryView, row.elapsedView).map { it.text.toString() },
        )

        // A lambda, so each call counts the request log again.
        val fetches = { panel.server.requests.count { it.startsWith("GET /provider/backup.yaml") } }
        val before = fetches()
        row.updateView.performClick()
        // Updating one row fetches the provider file once, and the update-all button fetches it
        // once more, two over before.
        idleUntil { fetches() == before + 1 }
        b.updateView.performClick()
        idleUntil { controller.get().shows("全部提供者已更新") }
        assertEquals(before + 2, fetches())
    }

    @Test
    fun logsScreenCapturesEngineMessagesAndDeletesThem() {
        val logs = openFromMain<LogsActivity> { it.mainLogsEntry }.get()
        val b = logs.binding<DesignLogsBinding>()

        // Logging starts before connect, so the engine's startup messages reach the list.
        logs.window.decorView.withText("开始记录日志").performClick()
        idleUntil { logs.shows("已开始记录日志") }
        connect()
        // Waits for a message that starts with "Loaded "; the level label Info must also be shown.
        idleUntil { shownTexts(b.recyclerList).any { it.startsWith("Loaded ") } }
        assertTrue(shownTexts(b.recyclerList).contains("Info"))

        b.deleteView.performClick()
        idleUntil { b.recyclerList.adapter!!.itemCount == 0 }
    }

    @Test
    fun settingsPagesShowAndStoreWhatTheAppAndEngineRead() {
        connect()
        val settings = openFromMain<SettingsActivity> { it.mainSettingsEntry }.get()
        // Idles the main looper once so the settings entries exist before their text is searched.
        shadowOf(getMainLooper()).idle()
        // Clicks an entry on the top settings screen and opens the page it started as a new
        // SettingsActivity.
        fun page(entry: String): SettingsActivity {
            settings.window.decorView.withText(entry).performClick()
            return open<SettingsActivity>(nextStarted(settings)).get()
        }
        fun SettingsActivity.switch() = views(window.decorView).filterIsInstance<SwitchCompat>().single()
        fun SettingsActivity.modes(): List<RadioButton> {
            // Waits until some radio button is checked before reading the buttons.
            idleUntil { views(window.decorView).any { it is RadioButton && it.isChecked } }
            return views(window.decorView).filterIsInstance<RadioButton>()
        }

        // A ServiceStore on the settings context reads the values the pages write.
        val store = ServiceStore(settings)
        val network = page("网络设置").switch()
        assertTrue(network.isChecked)
        // The network switch starts checked; one click must clear bypassPrivateNetwork.
        network.performClick()
        assertFalse(store.bypassPrivateNetwork)

        val meta = page("高级功能").switch()
        assertFalse(meta.isChecked)
        // The advanced switch starts off; one click must set unifiedDelay.
        meta.performClick()
        assertTrue(store.unifiedDelay)

        // The Persist slot's mode is what the engine runs unless the main screen chose one.
        assertEquals(TunnelState.Mode.Rule, Clash.queryTunnelState().mode)
        val modes = page("覆写设置").modes()
        assertEquals("不修改", modes.single { it.isChecked }.text)
        // Choosing 全局 must change the engine's running mode and store it in the Persist slot. A
        // freshly opened page then shows 全局 checked.
        modes.single { it.text == "全局" }.performClick()
        idleUntil { Clash.queryTunnelState().mode == TunnelState.Mode.Global }
        assertEquals(TunnelState.Mode.Global, Clash.queryOverride(Clash.OverrideSlot.Persist).mode)
        assertEquals("全局", page("覆写设置").modes().single { it.isChecked }.text)
    }

    @Test
    fun helpPageShowsItsHtmlText() {
        val help = openFromMain<HelpActivity> { it.mainHelpEntry }.get()
        // The help text is searched in the rendered views, so it must start with plain text and
        // contain no raw HTML tags.
        val text = shownTexts(help.window.decorView).first { it.contains("首次连接时系统会请求建立 VPN 的许可") }
        assertTrue(text.startsWith("连接"))
        assertFalse(text.contains("<h3>") || text.contains("<br"))
        assertTrue(help.shows("帮助"))
    }

    @Test
    fun delayTextBounds() {
        // Zero, negative values and 32768 give empty text. Values above 250 are shifted down by
        // 250: 251 becomes 1 and 32767 becomes 32517.
        assertEquals("", DelayProcessor.processDelayText(0))
        assertEquals("", DelayProcessor.processDelayText(-1))
        assertEquals("", DelayProcessor.processDelayText(32768))
        assertEquals("1", DelayProcessor.processDelayText(251))
        assertEquals("32517", DelayProcessor.processDelayText(32767))
        // 1 to 250 draw from 100 to 150, both ends included (1000 draws miss an end with a chance
        // below 10^-8).
        val band = (1..1000).map { DelayProcessor.processDelayText(it % 250 + 1).toInt() }
        assertEquals(100..150, band.min()..band.max())
    }
}
