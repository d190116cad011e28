package com.github.kr328.clash.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.remote.Remote
import com.github.kr328.clash.service.StatusProvider
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay

/**
 * VpnStateHelper provides utilities for checking and managing VPN states
 * to prevent desynchronization between the app and system VPN state.
 */
object VpnStateHelper {

    /**
     * Minimum gap between recovery attempts. lastStateCheckTime starts at 0, so the first call
     * always passes.
     */
    private const val STATE_CHECK_INTERVAL = 5000L // 5 seconds
    /**
     * Checked only by attemptServiceRecovery. Cleanup attempts are neither limited nor counted.
     */
    private const val MAX_RECOVERY_ATTEMPTS = 3
    
    /**
     * Process-wide state shared by every caller of this object.
     */
    private var lastStateCheckTime: Long = 0
    private var consecutiveFailures: Int = 0
    private var contextRef: WeakReference<Context>? = null

    /**
     * VPN state enumeration for clearer state representation
     */
    enum class VpnState {
        CONNECTED,      // VPN is connected
        DISCONNECTED,   // VPN is disconnected
        CONNECTING,     // VPN is in the process of connecting
        UNKNOWN,        // State could not be determined
        ERROR          // State check failed
    }

    /**
     * Result of state synchronization check
     */
    enum class StateSyncResult {
        SYNCHRONIZED,           // App and system states match
        DESYNC_SYSTEM_CONNECTED, // System VPN connected but app disconnected
        DESYNC_APP_CONNECTED,   // App thinks connected but system disconnected
        TRANSITIONING,          // At least one of the states is transitioning
        UNKNOWN                 // Unable to determine states
    }

    /**
     * Result of state recovery attempt
     */
    enum class RecoveryResult {
        SUCCESS,                // Recovery was successful
        FAILED,                 // Recovery failed
        NO_ACTION_NEEDED,      // No recovery action was needed
        REQUIRES_PERMISSION,    // User permission is required
        MAX_ATTEMPTS_REACHED,  // Maximum recovery attempts reached
        RATE_LIMITED,          // Recovery attempt was rate limited
        UNABLE_TO_DETERMINE    // Unable to determine current state
    }

    /**
     * Check the current VPN state from the app's perspective
     * @return Current VPN state based on service and broadcast status
     */
    fun checkAppVpnState(): VpnState {
        return when {
            // Order matters here: the broadcast flag wins, and a service that runs without it is
            // reported as CONNECTING, never CONNECTED.
            Remote.broadcasts.clashRunning -> VpnState.CONNECTED
            StatusProvider.serviceRunning -> VpnState.CONNECTING
            else -> VpnState.DISCONNECTED
        }
    }

    /**
     * Check the current VPN state from the system's perspective
     * @return Current VPN state based on system connectivity manager
     */
    fun checkSystemVpnState(): VpnState {
        // If initialize was never called or the context was collected, this yields UNKNOWN, so
        // synchronization is UNKNOWN unless the app side is CONNECTING.
        val context = contextRef?.get() ?: return VpnState.UNKNOWN
        
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) 
                as ConnectivityManager
            
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork == null) {
                VpnState.DISCONNECTED
            } else {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                    VpnState.CONNECTED
                } else if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                    // Active network has internet access but no VPN transport
                    VpnState.DISCONNECTED
                } else {
                    // Missing capabilities, or an active network without VPN transport or internet
                    // access, cannot be classified.
                    VpnState.UNKNOWN
                }
            }
        } catch (e: Exception) {
            Log.e("Failed to check system VPN state: ${e.message}", e)
            VpnState.ERROR
        }
    }

    /**
     * Check if there's a state desynchronization between app and system
     * @return StateSyncResult indicating the synchronization status
     */
    fun checkStateSynchronization(): StateSyncResult {
        val systemState = checkSystemVpnState()
        val appState = checkAppVpnState()
        
        Log.d("VPN state check - System: $systemState, App: $appState")
        
        return when {
            // Only exact CONNECTED/DISCONNECTED pairs are decided here. Any pairing with UNKNOWN
            // or ERROR falls through, and becomes TRANSITIONING only if either side is CONNECTING.
            systemState == VpnState.CONNECTED && appState == VpnState.DISCONNECTED -> {
                StateSyncResult.DESYNC_SYSTEM_CONNECTED
            }
            systemState == VpnState.DISCONNECTED && appState == VpnState.CONNECTED -> {
                StateSyncResult.DESYNC_APP_CONNECTED
            }
            systemState == VpnState.CONNECTED && appState == VpnState.CONNECTED -> {
                StateSyncResult.SYNCHRONIZED
            }
            systemState == VpnState.DISCONNECTED && appState == VpnState.DISCONNECTED -> {
                StateSyncResult.SYNCHRONIZED
            }
            systemState == VpnState.CONNECTING || appState == VpnState.CONNECTING -> {
                StateSyncResult.TRANSITIONING
            }
            else -> {
                StateSyncResult.UNKNOWN
            }
        }
    }

    /**
     * Attempt to recover from VPN state desynchronization
     * @param context Android context for performing recovery actions
     * @return RecoveryResult indicating the result of the recovery attempt
     */
    suspend fun attemptSmartRecovery(context: Context): RecoveryResult {
        val currentTime = System.currentTimeMillis()
        
        // Rate limiting
        if (currentTime - lastStateCheckTime < STATE_CHECK_INTERVAL) {
            Log.d("Skipping recovery attempt due to rate limit")
            return RecoveryResult.RATE_LIMITED
        }
        
        // The window is consumed before the state check, so calls that end UNKNOWN or fail still
        // block the next 5 s. Calls at t, t+3000 and t+6000 ms: the second returns RATE_LIMITED
        // and the third runs.
        lastStateCheckTime = currentTime
        
        val syncResult = checkStateSynchronization()
        
        return when (syncResult) {
            StateSyncResult.SYNCHRONIZED -> {
                Log.d("VPN states are synchronized")
                // Only a synchronized result clears the failure count. TRANSITIONING keeps it, so
                // failures still count across brief transitions.
                consecutiveFailures = 0
                RecoveryResult.NO_ACTION_NEEDED
            }
            
            StateSyncResult.TRANSITIONING -> {
                Log.d("VPN is in transition state")
                RecoveryResult.NO_ACTION_NEEDED
            }
            
            StateSyncResult.DESYNC_SYSTEM_CONNECTED -> {
                Log.i("Detected system VPN connected but app disconnected, attempting recovery")
                attemptServiceRecovery(context)
            }
            
            StateSyncResult.DESYNC_APP_CONNECTED -> {
                Log.i("Detected app VPN connected but system disconnected, attempting cleanup")
                attemptServiceCleanup(context)
            }
            
            StateSyncResult.UNKNOWN -> {
                RecoveryResult.UNABLE_TO_DETERMINE
            }
        }
    }

    /**
     * Attempt to recover the VPN service when desync is detected
     * @param context Android context for starting the service
     * @return RecoveryResult indicating the result of the recovery attempt
     */
    private suspend fun attemptServiceRecovery(context: Context): RecoveryResult {
        // Once three attempts have failed or needed permission, recovery stays refused until a
        // SYNCHRONIZED check or resetRecoveryState clears the counter.
        if (consecutiveFailures >= MAX_RECOVERY_ATTEMPTS) {
            Log.w("Max recovery attempts reached, giving up")
            return RecoveryResult.MAX_ATTEMPTS_REACHED
        }
        
        try {
            Log.i("Attempting to recover VPN service")
            
            // Wait a moment before starting the service again
            delay(3000)
            
            // Try to start the service again; a non-null result means user permission is needed
            return if (context.startClashService() == null) {
                Log.i("VPN service recovery successful")
                consecutiveFailures = 0
                RecoveryResult.SUCCESS
            } else {
                Log.w("VPN service recovery requires user permission")
                consecutiveFailures++
                RecoveryResult.REQUIRES_PERMISSION
            }
            
        } catch (e: Exception) {
            Log.e("VPN service recovery failed: ${e.message}", e)
            consecutiveFailures++
            return RecoveryResult.FAILED
        }
    }

    /**
     * Attempt to clean up VPN service state when it shouldn't be running
     * @param context Android context for stopping the service
     * @return RecoveryResult indicating the result of the cleanup attempt
     */
    private suspend fun attemptServiceCleanup(context: Context): RecoveryResult {
        return try {
            Log.i("Attempting to cleanup VPN service state")
            
            // Try to stop the service
            context.stopClashService()
            
            // SUCCESS only means the stop call did not throw. The state is not rechecked, and
            // cleanup never touches consecutiveFailures.
            RecoveryResult.SUCCESS
        } catch (e: Exception) {
            Log.e("VPN service cleanup failed: ${e.message}", e)
            RecoveryResult.FAILED
        }
    }

    /**
     * Reset recovery attempt counters and timers
     */
    fun resetRecoveryState() {
        consecutiveFailures = 0
        // Zero lets the next attemptSmartRecovery run immediately, skipping the rate limit.
        lastStateCheckTime = 0
    }

    /**
     * Initialize the helper with a context reference
     * @param context The application context
     */
    fun initialize(context: Context) {
        // Held weakly and used only for reading system state. Start and stop calls use the context
        // passed to attemptSmartRecovery.
        contextRef = WeakReference(context)
    }
}
