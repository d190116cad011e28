/*
 * Runs the engine as a VPN service. onStartCommand launches one runtime coroutine per run, which
 * loads the active imported profile, builds the VPN parameters, starts the service modules as its
 * children and then broadcasts that the engine started. stop and onDestroy end a run; the stopped
 * flag, guarded by lock together with runtime, lets exactly one stopped broadcast go out per run.
 */
package com.github.kr328.clash.service

import android.content.Intent
import android.net.VpnService
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.design.ServiceStore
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
import java.net.InetAddress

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

    /**
     * A null intent means the system restarted this sticky service after its process died: the
     * app hears of it by ACTION_SERVICE_RECREATED; the service then loads the active profile as
     * on any start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) broadcast(Intent(Intents.ACTION_SERVICE_RECREATED))

        synchronized(lock) {
            // A runtime that is still loading or running its modules stays active, so a repeated
            // start changes nothing; a finished or failed one is replaced.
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
            // Cancelling the scope also cancels the module coroutines, since they are children of
            // the runtime job.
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
        // An active profile that was never imported cannot be loaded, so the service stops with a
        // reason.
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
        prepareVpn()

        synchronized(lock) {
            // Destroyed while the profile loaded: onDestroy's reset came first.
            if (!isActive) {
                Clash.reset()
                return
            }

            // Each module runs as a child of the runtime coroutine, so the runtime stays active as
            // long as they run.
            launch { TimeZoneModule(this@TunService).run() }
            launch { MemoryMonitorModule(this@TunService).run() }
            launch { ServiceStabilityModule(this@TunService).run() }

            // Sent under the lock, so it cannot come after onDestroy's stopped broadcast for the
            // same run.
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

        // stopSelf leads to onDestroy, whose stopped broadcast is then skipped because stopped is
        // already set.
        stopSelf()
    }

    /**
     * Prepares the VPN as it would be established. The engine stand-in routes no traffic, so the
     * tun device is not established and the builder is dropped.
     */
    private fun prepareVpn() {
        val builder = Builder()
            .setSession("VPN")
            .addAddress(InetAddress.getByName(TUN_ADDRESS), 30)
            .addDnsServer(InetAddress.getByName(TUN_DNS))
        routes(ServiceStore(this).bypassPrivateNetwork).forEach { (address, prefix) ->
            builder.addRoute(InetAddress.getByName(address), prefix)
        }
    }

    private fun broadcast(intent: Intent) {
        sendBroadcast(intent.setPackage(packageName))
    }

    companion object {
        private const val TUN_ADDRESS = "172.19.0.1"
        private const val TUN_DNS = "172.19.0.2"
        private val PRIVATE_NETWORKS = listOf(
            "10.0.0.0" to 8, "172.16.0.0" to 12, "192.168.0.0" to 16, "127.0.0.0" to 8, "169.254.0.0" to 16,
        )

        /**
         * The IPv4 routes into the VPN: everything, or with bypassPrivateNetwork everything but
         * PRIVATE_NETWORKS as the smallest set of complement blocks (excludeRoute is API 33+).
         */
        fun routes(bypassPrivateNetwork: Boolean): List<Pair<String, Int>> {
            if (!bypassPrivateNetwork) return listOf("0.0.0.0" to 0)

            val excluded = PRIVATE_NETWORKS.map { (address, prefix) -> ipv4(address) to prefix }
            val routes = mutableListOf<Pair<String, Int>>()
            fun split(base: Long, prefix: Int) {
                val overlapping = excluded.filter { (address, length) ->
                    val common = 32 - minOf(prefix, length)
                    // Two blocks overlap when they agree on the bits of the shorter prefix; at
                    // prefix 0 the shift is 32 and every network matches.
                    base shr common == address shr common
                }
                when {
                    overlapping.isEmpty() -> {
                        // Formats the 32-bit value as a dotted quad, taking each byte from the top
                        // down.
                        routes += (0..3).joinToString(".") { "${base shr (24 - 8 * it) and 255}" } to prefix
                    }
                    overlapping.none { it.second <= prefix } -> {
                        split(base, prefix + 1)
                        split(base + (1L shl (31 - prefix)), prefix + 1)
                    }
                }
            }
            split(0, 0)

            return routes
        }

        private fun ipv4(address: String): Long {
            return address.split(".").fold(0L) { value, part -> value shl 8 or part.toLong() }
        }
    }
}
