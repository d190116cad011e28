/*
 * Holds the Application, set once by init; reading application before init throws, since the
 * property is lateinit.
 */
package com.github.kr328.clash.common

import android.app.Application

/**
 * The application context for code that gets no Context of its own (activity intents, the
 * engine and profile managers).
 */
object Global {
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
