/*
 * Puts process-wide singletons, caches and the default time zone back to their first state on
 * every test's application start, then points baseURL at loopback before MainApplication.onCreate
 * reads it. Everything is reset before PreferenceManager.init and super.onCreate, so the app
 * starts from a clean process view.
 */
package com.github.kr328.clash

import com.bumptech.glide.Glide
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.service.StatusProvider
import com.github.kr328.clash.util.VpnStateHelper
import com.github.kr328.clash.utity.LoadingDialog
import java.util.TimeZone

/**
 * The app as the tests start it: the base URL setting points at this machine (a closed port until
 * a test starts the panel stand-in) before MainApplication reads it, so no test asks the remote
 * config addresses.
 *
 * Robolectric makes it anew for every test, but all tests share one JVM and its classes, so it
 * first puts the process-wide state back as a new process has it.
 */
class TestApplication : MainApplication() {
    override fun onCreate() {
        Clash.reset()
        Clash.patchOverride(Clash.OverrideSlot.Persist, ConfigurationOverride()) // reset() keeps it
        // An earlier test may have left the loading dialog shown.
        LoadingDialog.hide()
        APIGlobalObject.subData = null
        VpnStateHelper.resetRecoveryState()
        StatusProvider.serviceRunning = false
        ApiClient.cachedBaseUrl = null
        // Glide.tearDown drops the Glide singleton so this test's screens build one for this
        // application.
        Glide.tearDown()
        // Material's snackbar queue: one left current by an earlier test's screen holds back new ones.
        clearStatic(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager")
        // ServiceTest changes the default zone; each test starts from the first one again.
        TimeZone.setDefault(startZone)

        // init first, since the baseURL write below goes through it.
        PreferenceManager.init(this)
        // Port 9 on loopback: requests fail quickly until PanelRule writes its own URL.
        PreferenceManager.baseURL = "http://127.0.0.1:9/"
        super.onCreate()
    }
}

/** The JVM's default time zone as the first test found it. */
private val startZone: TimeZone = TimeZone.getDefault()

/** For singletons with no public way back to their first state. */
private fun clearStatic(type: Class<*>, field: String) =
    type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
