/*
 * Holds the process-wide Broadcasts; launch must run before broadcasts is read.
 */
package com.github.kr328.clash.remote

import android.app.Application

object Remote {
    lateinit var broadcasts: Broadcasts
        private set

    fun launch(application: Application) {
        broadcasts = Broadcasts(application)
        broadcasts.register()
    }
}
