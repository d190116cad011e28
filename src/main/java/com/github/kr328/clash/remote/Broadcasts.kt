/*
 * Turns the service's app-internal broadcasts into Observer callbacks and keeps clashRunning in
 * step with them. register must run once before anything is delivered; TunService and
 * ProfileManager send these intents with setPackage set to this app. For each known action the
 * receiver updates clashRunning first and then calls every observer, so an observer that reads
 * clashRunning sees the new value.
 */
package com.github.kr328.clash.remote

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.log.Log

/**
 * Receives the service's broadcasts, keeps the running state and hands each one to the observers
 * (the open screens).
 */
class Broadcasts(private val context: Application) {
    interface Observer {
        fun onServiceRecreated()
        fun onStarted()
        fun onStopped(cause: String?)
        fun onProfileChanged()
    }

    /**
     * Changed only by the receiver; a profile change leaves it as it is.
     */
    var clashRunning: Boolean = false
        private set

    /**
     * Set when the user stops the VPN, so that the service going away is not taken for a crash.
     */
    var userManualDisconnectFlag: Boolean = false

    private val observers = mutableSetOf<Observer>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or an unknown action does nothing.
            when (intent?.action) {
                Intents.ACTION_SERVICE_RECREATED -> {
                    clashRunning = false
                    // Iterates a copy, so an observer can add or remove observers from inside its
                    // callback without breaking the loop.
                    observers.toList().forEach { it.onServiceRecreated() }
                }
                Intents.ACTION_CLASH_STARTED -> {
                    clashRunning = true
                    observers.toList().forEach { it.onStarted() }
                }
                Intents.ACTION_CLASH_STOPPED -> {
                    clashRunning = false
                    observers.toList().forEach {
                        // The reason is null when the stop came from TunService.onDestroy, which
                        // sends no extra.
                        it.onStopped(intent.getStringExtra(Intents.EXTRA_STOP_REASON))
                    }
                }
                Intents.ACTION_PROFILE_CHANGED -> {
                    observers.toList().forEach { it.onProfileChanged() }
                }
            }
        }
    }

    fun addObserver(observer: Observer) {
        observers.add(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    fun register() {
        val filter = IntentFilter().apply {
            addAction(Intents.ACTION_SERVICE_RECREATED)
            addAction(Intents.ACTION_CLASH_STARTED)
            addAction(Intents.ACTION_CLASH_STOPPED)
            addAction(Intents.ACTION_PROFILE_CHANGED)
        }

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        Log.d("Broadcasts registered")
    }
}
