package com.github.kr328.clash

import com.github.kr328.clash.design.PreferenceManager

/**
 * The app as the tests start it: the base URL setting points at this machine (a closed port until
 * a test starts the panel stand-in) before MainApplication reads it, so no test asks the remote
 * config addresses.
 */
class TestApplication : MainApplication() {
    override fun onCreate() {
        PreferenceManager.init(this)
        PreferenceManager.baseURL = "http://127.0.0.1:9/"
        super.onCreate()
    }
}
