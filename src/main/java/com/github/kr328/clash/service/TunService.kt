package com.github.kr328.clash.service

import android.content.Intent
import android.net.VpnService
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.clash.module.MemoryMonitorModule
import com.github.kr328.clash.service.clash.module.ServiceStabilityModule
import com.github.kr328.clash.service.clash.module.TimeZoneModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The VPN service: while it runs, the engine has the active imported profile loaded and the
 * service modules run. The engine stand-in routes no traffic, so the tun device itself is not
 * rebuilt: VpnService.Builder.establish() is not called (it needs the system's VPN, which
 * Robolectric does not have).
 */
class TunService : VpnService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val lock = Any()
    private var runtime: Job? = null

    /**
     * Set once the stopped broadcast for this run is sent.
     */
    private var stopped = false

    override fun onCreate() {
        super.onCreate()

        broadcast(Intent(Intents.ACTION_SERVICE_RECREATED))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        synchronized(lock) {
            if (runtime?.isActive != true) {
                stopped = false
                StatusProvider.serviceRunning = true
                runtime = scope.launch { start() }
            }
        }

        return START_STICKY
    }

    override fun onDestroy() {
        synchronized(lock) {
            scope.cancel()
            Clash.reset()
            StatusProvider.serviceRunning = false
            if (!stopped) {
                stopped = true
                broadcast(Intent(Intents.ACTION_CLASH_STOPPED))
            }
        }
        Log.i("TunService destroyed")

        super.onDestroy()
    }

    /**
     * Loads the active imported profile, then runs the modules as children of this coroutine.
     */
    private suspend fun CoroutineScope.start() {
        val profiles = ProfileManager(this@TunService)
        val profile = profiles.queryActive()
        if (profile == null || !profile.imported) {
            stop("No imported active profile")
            return
        }

        try {
            Clash.load(profiles.configFile(profile.uuid))
        } catch (e: Exception) {
            stop("Loading profile ${profile.name} failed: ${e.message}")
            return
        }

        synchronized(lock) {
            // Destroyed while the profile loaded: onDestroy's reset came first.
            if (!isActive) {
                Clash.reset()
                return
            }

            launch { TimeZoneModule(this@TunService).run() }
            launch { MemoryMonitorModule(this@TunService).run() }
            launch { ServiceStabilityModule(this@TunService).run() }

            broadcast(Intent(Intents.ACTION_CLASH_STARTED))
        }
        Log.i("TunService runs profile ${profile.name}")
    }

    private fun stop(reason: String) {
        Log.w("TunService stops: $reason")
        synchronized(lock) {
            if (!stopped) {
                stopped = true
                StatusProvider.serviceRunning = false
                broadcast(Intent(Intents.ACTION_CLASH_STOPPED).putExtra(Intents.EXTRA_STOP_REASON, reason))
            }
        }

        stopSelf()
    }

    private fun broadcast(intent: Intent) {
        sendBroadcast(intent.setPackage(packageName))
    }
}
