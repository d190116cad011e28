/*
 * Initialises app-wide helpers at process start, in order. Global and the preferences come first,
 * because baseURL is read from the preferences below. Then the remote service connection starts,
 * and finally the API config is fetched only when no base URL is stored.
 */
package com.github.kr328.clash

import android.app.Application
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.remote.Remote

open class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        Global.init(this)
        PreferenceManager.init(this)
        Remote.launch(this)

        // The remote config names the API host; a configured base URL makes it unnecessary.
        if (PreferenceManager.baseURL.isEmpty()) {
            ApiClient.initConfig()
        }
    }
}
