/*
 * Helpers shared by the Robolectric tests: waits that drive the main looper, exit trapping, the
 * panel rule, building MainActivity past its expiry check, searching shown view texts, a local
 * HTTP server and a sign-in against the panel. The waits run the main looper in passes and sleep
 * 20 ms between them, so IO threads progress in real time while the main clock moves only as each
 * caller asks. PanelRule's after() reuses that loop to wait until no app thread is busy.
 */
package com.github.kr328.clash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.LoginRequest
import com.github.kr328.clash.stub.server.PanelServer
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.InetSocketAddress
import java.security.Permission

/**
 * Runs the main looper until condition holds; work on the IO threads gets real time meanwhile.
 */
fun idleUntil(timeoutMillis: Long = 30_000, condition: () -> Boolean) =
    idleUntilClocked(timeoutMillis, 0, condition)

/**
 * Runs block with System.exit trapped; returns the exit status the code asked for, or null.
 */
fun trapExit(block: () -> Unit): Int? {
    // Set by checkExit; stays null when block never asks to exit.
    var status: Int? = null
    // An exit asked for in a coroutine reaches the thread's handler too.
    val thread = Thread.currentThread()
    val handler = thread.uncaughtExceptionHandler
    // Once an exit is trapped, uncaught exceptions on this thread are dropped, as the
    // SecurityException may surface here from a coroutine; before that they go to the previous
    // handler.
    thread.setUncaughtExceptionHandler { t, e -> if (status == null) handler.uncaughtException(t, e) }
    // Grants every permission but turns an exit into a SecurityException after recording its code.
    System.setSecurityManager(object : SecurityManager() {
        // Empty: all other permission checks pass, so only exits are affected.
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        override fun checkExit(code: Int) {
            status = code
            throw SecurityException("exit $code trapped")
        }
    })
    try {
        block()
    } catch (e: SecurityException) {
        // A SecurityException not caused by a trapped exit still fails the test.
        if (status == null) throw e
    } finally {
        // Both are restored even when block throws, so later code exits and handles exceptions as
        // before.
        System.setSecurityManager(null)
        thread.uncaughtExceptionHandler = handler
    }
    return status
}

/**
 * The panel stand-in for one test, with the app's base URL setting pointed at it.
 */
class PanelRule : ExternalResource() {
    lateinit var server: PanelServer

    override fun before() {
        server = PanelServer().start()
        // Set after start, so the URL carries the port the panel bound.
        PreferenceManager.baseURL = server.baseUrl
    }

    /**
     * Stops the panel, then waits until the app's work on other threads has ended: some of it runs
     * in scopes no screen owns (the subscription sync, the update check) and would otherwise go on
     * in the next test, writing its preferences or hiding its loading dialog.
     */
    override fun after() {
        server.stop()
        // Consecutive quiet passes; three in a row end the wait, so a short lull between tasks
        // does not count as the end.
        var quiet = 0
        var busy = emptyList<String>()
        try {
            idleUntil(10_000) {
                // Busy means an OkHttp request thread or any thread with app-package frames on its
                // stack, the test's own thread excepted.
                busy = Thread.getAllStackTraces().filter { (thread, frames) ->
                    thread !== Thread.currentThread() &&
                        (thread.name.startsWith("OkHttp http") || frames.any { it.className.startsWith("com.github.kr328.clash") })
                }.keys.map { it.name }
                quiet = if (busy.isNotEmpty() || !shadowOf(Looper.getMainLooper()).isIdle) 0 else quiet + 1
                quiet == 3
            }
        } catch (e: AssertionError) {
            // Rethrown naming the busy threads, so a hang can be traced.
            throw AssertionError("app work still running after the test, on $busy", e)
        }
    }
}

/**
 * MainActivity built as Android starts it; main() ends at the (trapped) expiry check and the
 * activity lives on, so a test can run the code after the check on it.
 */
fun mainActivityBehindExpiryCheck(): MainActivity = mainScreenBehindExpiryCheck().get()

/** mainActivityBehindExpiryCheck, as its controller. */
fun mainScreenBehindExpiryCheck(): ActivityController<MainActivity> {
    lateinit var screen: ActivityController<MainActivity>
    trapExit {
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }
    return screen
}

/**
 * The texts the shown views under view hold (snackbars and dialogs included, for their window).
 */
fun shownTexts(view: android.view.View): List<String> = when {
    // A hidden view gives nothing, its children included.
    !view.isShown -> emptyList()
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    // Blank texts are left out.
    view is android.widget.TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/**
 * idleUntil for code that also waits on the main thread (delay() in a Dispatchers.Main coroutine,
 * postDelayed): the main looper's clock moves on by stepMillis on every pass, while work on the
 * IO threads gets real time.
 */
fun idleUntilClocked(timeoutMillis: Long = 30_000, stepMillis: Long = 100, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // With stepMillis 0 only tasks already due run and the clock stays; otherwise tasks due
        // within the step run too.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMillis))
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMillis ms")
        // Real-time sleep between passes, so other threads progress.
        Thread.sleep(20)
    }
}

/** The activity started as Android starts it, with intent, once its main looper work has run. */
inline fun <reified A : Activity> open(intent: Intent? = null): ActivityController<A> =
    Robolectric.buildActivity(A::class.java, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }

/**
 * Whether text is exactly the text of a shown text view in the activity's window.
 */
fun Activity.shows(text: String) = text in shownTexts(window.decorView)

/** The text view under this view that holds exactly text. */
fun android.view.View.withText(text: String): android.view.View =
    views(this).first { it is android.widget.TextView && it.text.toString() == text }

/**
 * Writes ANDROID_ID into the application's secure settings.
 */
fun setAndroidId(id: String) =
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)

/** A local HTTP server answering each request with reply(path): a status and a body. */
fun httpServer(reply: (path: String) -> Pair<Int, String>): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The context at / receives every path.
        createContext("/") { ex ->
            val (status, text) = reply(ex.requestURI.path)
            val body = text.toByteArray()
            // -1 sends no body; HttpServer reads a length of 0 as chunked.
            ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

/** root and every view below it. */
fun views(root: android.view.View): List<android.view.View> =
    listOf(root) + (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty()

/** The next activity the given one starts, once it has started it. */
fun nextStarted(activity: android.app.Activity): android.content.Intent {
    var next: android.content.Intent? = null
    // nextStartedActivity consumes the intent, so each call returns the next one.
    idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
    return next!!
}

/** Stores a login of the panel account as the app's sign-in does, and the panel's config as the main screen does. */
fun signIn(email: String = PanelServer.DEMO_EMAIL, password: String = PanelServer.DEMO_PASSWORD) {
    val api = ApiClient.retrofit.create(ApiService::class.java)
    // The !! calls fail the test when the login is refused.
    val data = runBlocking { api.login(LoginRequest(email, password, "")) }.body()!!.data!!
    PreferenceManager.loginemail = email
    PreferenceManager.loginToken = data.token ?: ""
    PreferenceManager.loginauthData = data.auth_data!!
    PreferenceManager.isLoginin = true
    // Stores the main config response as the main screen would.
    PreferenceManager.saveConfigToPreferences(runBlocking { api.getConfigFromPrimary() }.body()!!)
}

/** Whether the app's loading dialog shows. */
fun loadingShown() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
    .any { d -> views(d.window!!.decorView).any { it.id == com.github.kr328.clash.design.R.id.loadingMessage } }
