/*
 * Robolectric tests that drive the account activities against the server held by PanelRule. They
 * check both what the screens show and what the server recorded. Each test signs in first, either
 * with the demo account through signIn or as a fresh device account through signInDevice. It then
 * opens an activity with open, waits with idleUntil for network results, clicks views and reads
 * the next started intent with nextStarted. Some tests point PreferenceManager.baseURL at a local
 * httpServer to force error answers, and they always stop that server in finally.
 */
package com.github.kr328.clash

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.common.util.DeviceIdUtil
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.RegisterRequest
import com.github.kr328.clash.network.SaveOrderRequest
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.stub.server.PanelServer.Companion.DEMO_EMAIL
import com.github.kr328.clash.stub.server.PanelServer.Companion.GB
import com.github.kr328.clash.util.withProfile
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.create
import java.io.ByteArrayOutputStream
import com.github.kr328.clash.design.R as DR

/**
 * Jobs 15-22 (account, plans and orders, tickets, invitations, customer service, binding, QR code)
 * from their screens against the panel stand-in, signed in as the app signs in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule
    val panel = PanelRule()

    private val server get() = panel.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so every use builds a new ApiService from ApiClient's retrofit.
     */
    private val api get() = ApiClient.retrofit.create<ApiService>()

    /** A new user: the device account registered and signed in as the main screen does it. */
    private fun signInDevice(): String {
        // The md5, email and password are all derived from the device id, so a fixed id gives the
        // same account on every run.
        setAndroidId("5f3c9a7e21d04b68")
        val md5 = DeviceIdUtil.md5Encrypt(DeviceIdUtil.getDeviceUniqueId(app))
        val email = DeviceIdUtil.generateDeviceEmail(md5)
        val password = DeviceIdUtil.generateDevicePassword(md5)
        // Registering first makes the panel know the device account before signIn logs in with the
        // same derived credentials.
        runBlocking { api.register(RegisterRequest(email, password, md5, app.packageName, "")) }
        signIn(email, password)
        return email
    }

    /**
     * Places an order through the API for plan 1 on the monthly period and returns the trade
     * number found in the response data. It throws if the body is missing.
     */
    private fun newOrder(): String = runBlocking {
        api.saveOrder(PreferenceManager.loginauthData, SaveOrderRequest(1, "month_price"))
    }.body()!!.data as String

    private fun barTitle(activity: Activity) =
        activity.findViewById<TextView>(DR.id.activity_bar_title_view).text.toString()

    /**
     * Waits until the adapter holds the row, then measures the list and lays it out at 1080 by
     * 4000 so that a view holder exists for the position. Without the layout pass,
     * findViewHolderForAdapterPosition returns null, and the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        idleUntil { (adapter?.itemCount ?: 0) > position }
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun accountPageOfANewUserReachesTheAccountScreens() {
        val email = signInDevice()
        // 10 GB plus 15 GB is 25 GB used of a 100 GB total. That is why the text below reads
        // 25.00GB of 100GB and the progress bar reads 25.
        server.setUserTraffic(email, 10 * GB, 15 * GB, 100 * GB)

        val activity = open<ProfileActivity>().get()
        val binding = activity.getDesign()!!.binding
        // The bound fields fill in only after the account request returns, so the test waits on
        // the usage text. executePendingBindings then pushes every bound value into the views
        // before they are read.
        idleUntil { binding.accountPlanuseinfo == "已用 25.00GB/总计（100GB）" }
        binding.executePendingBindings()

        assertEquals("我的账户", barTitle(activity))
        assertEquals(email, binding.accountEmail)
        assertEquals("基础套餐", binding.accountPlanname)
        assertTrue(binding.accountPlantime!!.startsWith("到期时间：20"))
        assertEquals(25, binding.useedprogressBar.progress)
        // A device account shows the bind button and hides logout. logoutEndsTheSession checks
        // that an email account shows the reverse.
        assertEquals(View.VISIBLE, binding.btnBindAccount.visibility)
        assertEquals(View.GONE, binding.btnLogout.visibility)

        val root = binding.root
        // Each entry pairs a view with the activity its click must start. The loop clicks them in
        // turn on the same activity. nextStarted removes each started intent, so every assertion
        // reads the intent from its own click.
        val targets = listOf(
            root.withText("购买套餐") to PlansActivity::class.java,
            root.withText("我的订单") to MyOrdersActivity::class.java,
            root.withText("我的工单") to TicketsActivity::class.java,
            root.withText("邀请好友") to InvitationActivity::class.java,
            root.withText("在线客服") to H5WebActivity::class.java,
            root.withText("设置") to SettingsActivity::class.java,
            binding.button5 to ProxyActivity::class.java,
            binding.btnBindAccount to BindAccountActivity::class.java,
            binding.btnQrcode to QRCodeActivity::class.java,
        )
        for ((view, target) in targets) {
            view.performClick()
            assertEquals(target.name, nextStarted(activity).component!!.className)
        }
    }

    @Test
    fun logoutEndsTheSession() {
        signIn()
        // Non-empty caches and a Url profile exist before logout, so the assertions after the
        // click can see each of them cleared.
        PreferenceManager.cached_userSubscritedata = "{}"
        PreferenceManager.cached_data = "{}"
        PreferenceManager.cache_timestamp = System.currentTimeMillis()
        runBlocking { withProfile { create(Profile.Type.Url, "订阅", server.baseUrl) } }

        val activity = open<ProfileActivity>().get()
        val binding = activity.getDesign()!!.binding
        idleUntil { binding.accountPlanname == "基础套餐" }
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.btnBindAccount.visibility)

        binding.btnLogout.performClick()
        idleUntil { activity.isFinishing }

        assertFalse(PreferenceManager.isLoginin)
        // Concatenating the four strings checks in one assertion that every one of them is empty.
        assertEquals("", PreferenceManager.loginauthData + PreferenceManager.loginemail + PreferenceManager.cached_userSubscritedata + PreferenceManager.cached_data)
        // Besides clearing the login, logout deletes every profile, asks to stop TunService and
        // opens LoginActivity.
        assertTrue(runBlocking { withProfile { queryAll() } }.isEmpty())
        assertEquals(TunService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(LoginActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun buyAPlanThenPayOrCancelTheOrder() {
        signIn()
        val plans = open<PlansActivity>().get()
        // Clicking row 0, the first plan, starts ConfigOrderActivity. open then launches that
        // activity with the intent that was sent.
        plans.getMainBinding()!!.baseRecyclerView.row(0).performClick()

        val config = open<ConfigOrderActivity>(nextStarted(plans)).get()
        val form = config.getDesign()!!.binding
        // The form lists four periods. Child 1 is the quarterly one, which shows 42.00 and is
        // saved on the server as quarter_price.
        assertEquals(4, form.container.childCount)
        form.container.getChildAt(1).performClick()
        form.executePendingBindings()
        assertEquals("季付 ¥42.00", "${form.productType.text} ${form.orderTotal2.text}")
        form.confirmPaymentButton.performClick()

        // Confirming creates the order on the panel and hands its trade number to the next screen
        // in the trade_no extra.
        val submit = nextStarted(config)
        val tradeNo = submit.getStringExtra("trade_no")!!
        val order = server.user(DEMO_EMAIL)!!.orders.single()
        assertEquals(tradeNo to "quarter_price", order.tradeNo to order.period)

        val page = open<SubmitOrderActivity>(submit).get()
        val design = page.getDesign()!!
        val binding = design.binding
        // Two payment methods load into the container, and the first, id 1, starts out chosen.
        idleUntil { binding.container.childCount == 2 }
        assertEquals("订单详情", barTitle(page))
        assertEquals(listOf("基础套餐", "状态：待支付", "¥42.00"), listOf(binding.planNameTextView, binding.statusTextView, binding.amountTextView).map { it.text.toString() })
        assertEquals(1, design.currentChoose!!.id)

        // Checkout opens the panel's pay URL with the trade number and method id 1. It also shows
        // a dialog asking whether the payment was completed.
        binding.checkoutButton.performClick()
        val pay = nextStarted(page)
        assertEquals(Intent.ACTION_VIEW to "${server.baseUrl}pay/$tradeNo?method=1", pay.action to pay.dataString)
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && "已完成支付" in shownTexts(it.window!!.decorView) })

        // Cancelling sets the server order to status 2, hides the cancel button and empties the
        // method list.
        binding.cancelOrderButton.performClick()
        idleUntil { binding.statusTextView.text == "状态：已取消" }
        assertEquals(View.GONE, binding.cancelOrderButton.visibility)
        assertEquals(0, binding.container.childCount)
        assertEquals(2, order.status)
    }

    @Test
    fun myOrdersOpenAnOrder() {
        signIn()
        val tradeNo = newOrder()

        val activity = open<MyOrdersActivity>().get()
        val row = activity.getMainBinding()!!.baseRecyclerView.row(0)
        assertEquals("我的订单", barTitle(activity))
        // The row shows the unpaid status and the 15.00 price of the monthly order that newOrder
        // placed.
        assertTrue(shownTexts(row).containsAll(listOf("待支付", "¥15.00")))

        row.performClick()
        val next = nextStarted(activity)
        assertEquals(SubmitOrderActivity::class.java.name to tradeNo, next.component!!.className to next.getStringExtra("trade_no"))
    }

    @Test
    fun ticketReplyReachesThePanel() {
        signIn()
        val tickets = open<TicketsActivity>().get()
        // newest first: the closed "如何续费", then the open "节点无法连接"
        tickets.getMainBinding()!!.baseRecyclerView.row(1).performClick()

        val activity = open<TicketDetailActivity>(nextStarted(tickets)).get()
        val list = activity.getMainBinding()!!.baseRecyclerView
        // The opened ticket holds two messages, and their view types come in the order 1, then 0.
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals("节点无法连接", barTitle(activity))
        assertEquals(listOf(1, 0), (0..1).map { list.adapter!!.getItemViewType(it) })

        val bar = activity.getMainBinding()!!.mainview
        val input = views(bar).filterIsInstance<EditText>().single()
        val reply = bar.withText("回复")
        // The input is still empty here, so this click must not send a reply request.
        reply.performClick()
        assertFalse(server.requests.any { "ticket/reply" in it })

        // the keyboard is asked for text
        assertEquals(InputType.TYPE_CLASS_TEXT, EditorInfo().also { input.onCreateInputConnection(it) }.inputType and InputType.TYPE_MASK_CLASS)
        // The text mixes spaces, an emoji and URL-reserved characters. The server stores it with
        // the spaces removed and every other character unchanged, and the input is cleared after
        // sending.
        input.setText("你好 😀 50%&ok=1")
        reply.performClick()
        idleUntil { list.adapter!!.itemCount == 3 }
        assertEquals("你好😀50%&ok=1", server.user(DEMO_EMAIL)!!.tickets.first().messages.last().message)
        assertEquals("", input.text.toString())

        // a gateway's error page instead of the panel's answer
        val gateway = httpServer { 502 to "<html>Bad Gateway</html>" }
        PreferenceManager.baseURL = "http://127.0.0.1:${gateway.address.port}/"
        try {
            input.setText("再问一次")
            reply.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == "回复失败" }
        } finally {
            // Stopping the server in finally frees the port even when the wait above times out.
            gateway.stop(0)
        }
    }

    @Test
    fun invitationsShowStatsCopyCreateAndShare() {
        signIn()
        val user = server.user(DEMO_EMAIL)!!
        // A commission of 1234 is shown as ¥12.34, that is, divided by 100. The friend added with
        // invitedBy makes the invited count 1.
        user.inviteCommission = 1234
        server.addUser("friend@example.com", "friend1234").invitedBy = user.id

        val activity = open<InvitationActivity>().get()
        val binding = activity.getDesign()!!.binding
        idleUntil { binding.container.childCount == 1 }
        binding.executePendingBindings()
        // In order, the four values are the invited count, the commission, the 10% rate and a
        // second amount of ¥0.00.
        assertEquals(listOf("1", "¥12.34", "10%", "¥0.00"), listOf(binding.recommendCount, binding.timeCount, binding.recommendCount2, binding.timeCount2).map { it.text.toString() })

        val code = user.inviteCodes.single().code
        // The copy button in the first code row puts exactly that code on the clipboard.
        binding.container.getChildAt(0).findViewById<View>(DR.id.copyInvitecodeButton).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text)

        // Creating a code adds a second row on screen and a second code on the server.
        binding.CreatenewInvitecodeButton.performClick()
        idleUntil { binding.container.childCount == 2 }
        assertEquals(2, user.inviteCodes.size)

        // The share click starts a chooser. The intent wrapped in EXTRA_INTENT carries the
        // register link with the first code.
        binding.shareLinkButton.performClick()
        val shared = nextStarted(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${server.baseUrl}#/register?code=$code", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun customerServicePageLoadsAndRefreshes() {
        signIn()
        val activity = open<H5WebActivity>().get()
        val binding = activity.getDesign()!!.binding
        // The web view loads the kefu path under the panel's base URL. The wait is needed because
        // the load does not happen at once.
        idleUntil { shadowOf(binding.webview).lastLoadedUrl != null }
        assertEquals("${server.baseUrl}kefu", shadowOf(binding.webview).lastLoadedUrl)
        assertEquals("在线客服", barTitle(activity))

        // The refresh view triggers exactly one reload of the same page.
        binding.urlTestView.performClick()
        idleUntil { shadowOf(binding.webview).reloadInvocations == 1 }
    }

    @Test
    fun bindTheDeviceAccountToAnEmail() {
        val deviceEmail = signInDevice()
        // The id is kept so the test can check later that binding renames this same user instead
        // of creating a new one.
        val id = server.user(deviceEmail)!!.id
        PreferenceManager.cached_userSubscritedata = "{}"

        val activity = open<BindAccountActivity>().get()
        val binding = activity.getDesign()!!.binding
        // With both fields empty, the click only shows a toast and sends no bind request.
        binding.bindLoginButton.performClick()
        assertEquals("请输入邮箱和密码", ShadowToast.getTextOfLatestToast())
        assertFalse(server.requests.any { "user/bind" in it })

        // The demo email is already taken, so the server refuses the bind, and its reason appears
        // in the toast.
        binding.bindEmailEditText.setText(DEMO_EMAIL)
        binding.bindPasswordEditText.setText("password123")
        binding.bindLoginButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "绑定失败：该邮箱已被使用" }

        // A free email succeeds. The activity finishes with RESULT_OK. The server user keeps its
        // id under the new email together with the current token. The stored email changes, and
        // the cached subscription is cleared.
        binding.bindEmailEditText.setText("me@example.com")
        binding.bindLoginButton.performClick()
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val user = server.user("me@example.com")!!
        assertEquals(id, user.id)
        assertTrue(PreferenceManager.loginauthData in user.authData)
        assertEquals("me@example.com", PreferenceManager.loginemail)
        assertEquals("", PreferenceManager.cached_userSubscritedata)
    }

    @Test
    fun qrCodeOfTheSubscriptionAndSave() {
        signIn()
        // the main screen keeps the fetched subscription here
        APIGlobalObject.subData = runBlocking { api.getSubscribe(PreferenceManager.loginauthData) }.body()!!.data
        val url = APIGlobalObject.subData!!.subscribe_url!!

        val activity = open<QRCodeActivity>().get()
        val binding = activity.getDesign()!!.binding
        // The image starts without a bitmap, so the test waits for one before decoding it back to
        // the subscription URL.
        idleUntil { (binding.qrcodeImage.drawable as BitmapDrawable?)?.bitmap != null }
        assertEquals(url, decode(binding.qrcodeImage))

        val png = ByteArrayOutputStream()
        // The stream is registered for the media URI ending in 1, so the bytes the save writes
        // through the resolver land in png.
        shadowOf(app.contentResolver).registerOutputStream(
            android.net.Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), png
        )
        binding.btnSaveQrcode.performClick()
        idleUntil { activity.shows("二维码已保存到相册") }
        // A single image insert with the PNG mime type and non-empty bytes shows that the code was
        // saved once, as a PNG.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(png.size() > 0)
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, with a stride equal to the width, into the int
     * array that RGBLuminanceSource takes. It throws if the view holds no BitmapDrawable.
     */
    private fun decode(view: android.widget.ImageView): String {
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // read as the pure code it is: the finder-pattern search misses some codes (about 1 in 100)
        val source = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return QRCodeReader().decode(source, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    // ---- rules ----

    @Test
    fun orderPageFollowsTheOrderStatusAndTheChosenMethod() {
        signIn()
        val tradeNo = newOrder()
        val order = server.user(DEMO_EMAIL)!!.orders.single()
        // Each call opens a new SubmitOrderActivity for the same trade number, so every state
        // below is read from a fresh load.
        fun page(): SubmitOrderActivity =
            open<SubmitOrderActivity>(Intent(app, SubmitOrderActivity::class.java).putExtra("trade_no", tradeNo)).get()

        val unpaid = page()
        val binding = unpaid.getDesign()!!.binding
        idleUntil { binding.container.childCount == 2 }
        // Choosing the second method, id 2, makes checkout end the pay URL with method=2.
        binding.container.getChildAt(1).performClick()
        assertEquals(2, unpaid.getDesign()!!.currentChoose!!.id)
        binding.checkoutButton.performClick()
        assertTrue(nextStarted(unpaid).dataString!!.endsWith("?method=2"))

        // paid elsewhere while the page is open: checkout and cancel are refused, the cancel button stays
        server.markOrderPaid(tradeNo)
        binding.checkoutButton.performClick()
        // Both refusals come from the server's answers after markOrderPaid and are shown as
        // messages on the page.
        idleUntil { unpaid.shows("结算请求失败:订单已支付或已取消") }
        binding.cancelOrderButton.performClick()
        idleUntil { unpaid.shows("取消订单失败: 只可以取消待支付订单") }
        assertEquals(View.VISIBLE, binding.cancelOrderButton.visibility)

        // Statuses 3, 1 and 2 each show their own label with checkout and cancel hidden and no
        // payment methods. Afterwards the order count is still 1, so opening a page for an
        // existing trade number never places a new order.
        for ((status, text) in listOf(3 to "已完成", 1 to "开通中", 2 to "已取消")) {
            order.status = status
            val shown = page().getDesign()!!.binding
            idleUntil { shown.statusTextView.text == "状态：$text" }
            assertEquals(listOf(View.GONE, View.GONE, 0), listOf(shown.checkoutButton.visibility, shown.cancelOrderButton.visibility, shown.container.childCount))
        }
        assertEquals(1, server.user(DEMO_EMAIL)!!.orders.size)

        // a gateway's error page instead of the order: the page says so and stops loading
        val gateway = httpServer { 502 to "<html>Bad Gateway</html>" }
        PreferenceManager.baseURL = "http://127.0.0.1:${gateway.address.port}/"
        try {
            val failed = page()
            idleUntil { failed.shows("下单失败:请求数据失败") }
            // The loading indicator must be gone after the failure, not left on screen.
            assertFalse(loadingShown())
        } finally {
            gateway.stop(0)
        }
    }

    @Test
    fun bindErrorTextsByStatusCode() {
        signIn()
        // The handler reads status on every request, so changing the var changes the next answer.
        // The body is always empty.
        var status = 500
        val http = httpServer { status to "" }
        PreferenceManager.baseURL = "http://127.0.0.1:${http.address.port}/"
        try {
            val binding = open<BindAccountActivity>().get().getDesign()!!.binding
            binding.bindEmailEditText.setText("me@example.com")
            binding.bindPasswordEditText.setText("password123")
            // Every status code has its own toast text. A 409 with an empty body shows only the
            // plain bind-failed text, without a reason.
            val cases = listOf(
                400 to "请求参数错误，请检查输入信息",
                401 to "未授权，请重新登录",
                403 to "权限不足",
                404 to "请求的资源不存在",
                500 to "服务器内部错误",
                409 to "绑定失败",
            )
            for ((code, text) in cases) {
                status = code
                // Resetting clears the latest toast, so the wait below ends only on the toast from
                // this click.
                ShadowToast.reset()
                binding.bindLoginButton.performClick()
                idleUntil { ShadowToast.getTextOfLatestToast() != null }
                // The code is passed as the assertion message, so a failure names the case.
                assertEquals("$code", text, ShadowToast.getTextOfLatestToast())
            }
        } finally {
            http.stop(0)
        }
    }

    @Test
    fun qrCodeFallsBackToTheCachedSubscription() {
        signIn()
        val cached = runBlocking { api.getSubscribe(PreferenceManager.loginauthData) }.body()!!
        // The whole response is cached as JSON, and this test fills only the cache. The QR code
        // must therefore come from the cached subscription URL.
        PreferenceManager.cached_userSubscritedata = Gson().toJson(cached)
        val binding = open<QRCodeActivity>().get().getDesign()!!.binding
        idleUntil { (binding.qrcodeImage.drawable as BitmapDrawable?)?.bitmap != null }
        assertEquals(cached.data!!.subscribe_url, decode(binding.qrcodeImage))

        // With the cache emptied as well, saving shows a no-address message, no bitmap is drawn
        // and nothing is written to media.
        PreferenceManager.cached_userSubscritedata = ""
        val none = open<QRCodeActivity>().get()
        none.getDesign()!!.binding.btnSaveQrcode.performClick()
        idleUntil { none.shows("暂无订阅地址") }
        assertNull((none.getDesign()!!.binding.qrcodeImage.drawable as BitmapDrawable?)?.bitmap)
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
    }
}
