/*
 * Robolectric tests of signing in: the automatic device sign-in that runs on the main screen
 * behind the expiry check, and the manual login form. Before each test a fixed Android ID is set.
 * Through DeviceIdUtil it yields the email and password of the device account, which the tests
 * look up on the panel rule's server. Each automatic sign-in runs as a coroutine launched on the
 * activity and is cancelled at the end. Failures are forced through server switches or an empty
 * ID, and each must show a toast and then start LoginActivity.
 */
package com.github.kr328.clash

import android.os.Looper
import android.view.View
import com.github.kr328.clash.common.util.DeviceIdUtil
import com.github.kr328.clash.design.LoginDesign
import com.github.kr328.clash.design.MainDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.stub.server.PanelServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Jobs 2 and 3: the device sign-in behind the expiry check, and the manual login screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val panel = PanelRule()

    /**
     * Computed from the same ID string that setUp installs, so the test can find the account the
     * sign-in registers.
     */
    private val deviceMd5 = DeviceIdUtil.md5Encrypt("a1b2c3d4e5f60718")
    private val deviceEmail = DeviceIdUtil.generateDeviceEmail(deviceMd5)

    @Before
    fun setUp() {
        setAndroidId("a1b2c3d4e5f60718")
    }

    @Test
    fun deviceSignInRegistersThenLogsIn() {
        val activity = mainActivityBehindExpiryCheck()
        // The activity serves as the coroutine scope. The job is cancelled in finally, so a failed
        // assertion still stops it.
        val job = activity.launch { activity.executeAutoLoginOrRegister() }
        try {
            idleUntil { activity.getDesign() != null && PreferenceManager.loginsubscribe_url.isNotEmpty() }
            val user = panel.server.user(deviceEmail)!!
            assertEquals(DeviceIdUtil.generateDevicePassword(deviceMd5), user.password)
            assertTrue(activity.getDesign() is MainDesign)
            assertTrue(PreferenceManager.isLoginin)
            assertEquals(deviceEmail, PreferenceManager.loginemail)
            assertTrue(PreferenceManager.loginauthData in user.authData)
            val auth = panel.server.requests.filter { "passport" in it }
            // For a new device, the first login is followed by a registration and then a second
            // login.
            assertEquals(listOf("POST /api/v1/passport/auth/login", "POST /api/v1/passport/auth/register", "POST /api/v1/passport/auth/login"), auth)
        } finally {
            job.cancel()
        }
    }

    @Test
    fun deviceSignInFailuresOpenLoginViaSplash() {
        // Each pair holds the expected toast text and the switch that forces it. Each switch also
        // undoes the previous one, by resetting failConfig or restoring the ID, so only one cause
        // is active per round.
        val failures = listOf(
            "请求config失败，跳转登录页面" to { panel.server.failConfig = true },
            "deviceId is null" to { panel.server.failConfig = false; setAndroidId("") },
            "注册失败，跳转登录页面" to { setAndroidId("a1b2c3d4e5f60718"); panel.server.refuseRegistration = "注册已关闭" },
        )
        for ((message, failure) in failures) {
            failure()
            // Cleared so that a toast from an earlier round cannot satisfy the wait.
            ShadowToast.reset()
            val activity = mainActivityBehindExpiryCheck()
            val job = activity.launch { activity.executeAutoLoginOrRegister() }
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            // The start of LoginActivity is checked only after the main looper clock has moved one
            // second ahead.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            assertFalse(PreferenceManager.isLoginin)
            job.cancel()
        }
    }

    @Test
    fun manualLogin() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        val design = activity.getDesign() as LoginDesign
        val b = design.binding
        // Fills both fields, then clicks the login button.
        fun submit(email: String, password: String) {
            b.loginEmailEdit.setText(email)
            b.loginPasswordEdit.setText(password)
            b.loginButton.performClick()
        }
        submit("", "x")
        idleUntil { b.loginMessageText.visibility == View.VISIBLE }
        assertEquals("请输入邮箱", b.loginMessageText.text.toString())
        submit(PanelServer.DEMO_EMAIL, "")
        idleUntil { b.loginMessageText.text.toString() == "请输入密码" }
        val baseUrl = PreferenceManager.baseURL
        // A loopback address on port 9 makes the request fail with the network error. The button
        // must then be enabled again, and baseURL is restored before the next try.
        PreferenceManager.baseURL = "http://127.0.0.1:9/"
        submit(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        idleUntil { b.loginMessageText.text.toString() == "网络连接失败，请稍后重试" && b.loginButton.isEnabled }
        PreferenceManager.baseURL = baseUrl
        submit(PanelServer.DEMO_EMAIL, "wrong-pass")
        idleUntil { b.loginMessageText.text.toString() == "邮箱或密码错误" && b.loginButton.isEnabled }
        assertFalse(PreferenceManager.isLoginin)
        // what the HTTP client logs (a release build, as here: BuildConfig.DEBUG is false)
        val logged = mutableListOf<String>()
        // OkHttp logs through java.util.logging under its client class name. This handler collects
        // every message during the successful login, so the check below can require that neither
        // the token nor the password appears.
        val httpLog = java.util.logging.Logger.getLogger(okhttp3.OkHttpClient::class.java.name)
        val handler = object : java.util.logging.Handler() {
            override fun publish(record: java.util.logging.LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        httpLog.addHandler(handler)
        submit(PanelServer.DEMO_EMAIL, PanelServer.DEMO_PASSWORD)
        // A successful login finishes this activity and starts MainActivity.
        idleUntil { activity.isFinishing }
        httpLog.removeHandler(handler)
        assertTrue(PreferenceManager.isLoginin)
        assertTrue(PreferenceManager.loginauthData in panel.server.user(PanelServer.DEMO_EMAIL)!!.authData)
        assertTrue(logged.none { PreferenceManager.loginauthData in it || PanelServer.DEMO_PASSWORD in it })
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
