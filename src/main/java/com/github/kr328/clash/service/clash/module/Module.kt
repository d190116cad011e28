/*
 * Gives each service module a suspending run body and a helper that turns broadcasts sent to the
 * service into a channel. The channel is bound to the coroutine that calls the helper, so
 * receiveBroadcast has to be called from the coroutine that reads the channel. When that
 * coroutine's job completes, the receiver is dropped and readers see the channel closed.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job

/**
 * A piece of the VPN service's runtime; the service runs each module in its own coroutine and
 * cancels it when the service stops.
 */
abstract class Module<T>(val service: Service) {
    abstract suspend fun run(): T

    /**
     * Registers a receiver on the service for the filter that block builds and returns the
     * intents it receives (only the latest one waits). The receiver is unregistered when the
     * calling coroutine ends.
     */
    protected suspend fun receiveBroadcast(block: IntentFilter.() -> Unit): ReceiveChannel<Intent> {
        // On a conflated channel, trySend never fails because the channel is full, so onReceive
        // never waits on a slow reader. After close, trySend returns a failure that is ignored.
        val channel = Channel<Intent>(Channel.CONFLATED)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) channel.trySend(intent)
            }
        }

        ContextCompat.registerReceiver(service, receiver, IntentFilter().apply(block), ContextCompat.RECEIVER_NOT_EXPORTED)

        currentCoroutineContext().job.invokeOnCompletion {
            service.unregisterReceiver(receiver)
            channel.close()
        }

        return channel
    }
}
