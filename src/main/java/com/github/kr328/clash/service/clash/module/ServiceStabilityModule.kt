/*
 * Tracks how long the service has run and how many restarts were recorded, logs warnings once a
 * minute, and decides whether a restart may go ahead. run() resets the start time, waits one
 * interval, then calls checkServiceStability in a loop. recordRestartAttempt and
 * shouldAllowRestart share restartAttempts and lastRestartTime with that loop, which sets the
 * count back to zero once an hour has passed since the last recorded restart.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service

import com.github.kr328.clash.common.log.Log

import kotlinx.coroutines.delay

class ServiceStabilityModule(service: Service) : Module<Unit>(service) {
    
    private val serviceName = service::class.java.simpleName
    /**
     * Zero until the first recorded restart, so the first periodic check sees a gap of over an
     * hour and keeps the counter at zero.
     */
    private var lastRestartTime = 0L
    private var restartAttempts = 0
    private var serviceStartTime = System.currentTimeMillis()
    
    companion object {
        private const val MAX_RESTART_ATTEMPTS_PER_HOUR = 3
        private const val STABILITY_CHECK_INTERVAL = 60000L // 1分钟
        private const val MIN_RUNTIME_BEFORE_RESTART = 300000L // 5分钟
    }
    
    override suspend fun run() {
        Log.i("ServiceStabilityModule started for $serviceName")
        // The start time is taken again here, so runtime is measured from when run() begins, not
        // from construction.
        serviceStartTime = System.currentTimeMillis()
        
        // 延迟启动稳定性检查
        delay(STABILITY_CHECK_INTERVAL)
        
        while (true) {
            try {
                checkServiceStability()
            } catch (e: Exception) {
                // A failed check is only logged, so the next one still runs a minute later.
                Log.e("Service stability check failed in $serviceName: ${e.message}", e)
            }
            delay(STABILITY_CHECK_INTERVAL)
        }
    }
    
    private fun checkServiceStability() {
        val currentTime = System.currentTimeMillis()
        val serviceRuntime = currentTime - serviceStartTime
        
        // 检查服务运行时间
        Log.d("[$serviceName] Service runtime: ${serviceRuntime / 1000}s")
        
        // 如果服务运行时间过短，可能存在问题
        if (serviceRuntime < MIN_RUNTIME_BEFORE_RESTART) {
            Log.w("[$serviceName] Service runtime too short (${serviceRuntime / 1000}s), may be unstable")
        }
        
        // 重置重启计数器（如果超过一小时）
        if (currentTime - lastRestartTime >= 3600000) { // 1小时
            // Example: a restart recorded at minute 10 is forgotten at the first check at or after
            // minute 70.
            restartAttempts = 0
        }
        
        // 如果重启次数过多，记录错误
        if (restartAttempts >= MAX_RESTART_ATTEMPTS_PER_HOUR) {
            Log.e("[$serviceName] Too many restart attempts in the last hour ($restartAttempts)")
        }
    }
    
    fun recordRestartAttempt() {
        val currentTime = System.currentTimeMillis()
        restartAttempts++
        lastRestartTime = currentTime
        
        Log.w("[$serviceName] Restart attempt recorded: $restartAttempts in the last hour")
    }
    
    /**
     * Allows a restart only after at least five minutes of runtime, and only if fewer than three
     * restarts were recorded or the last one was an hour or more ago; e.g. three attempts 20
     * minutes ago returns false.
     */
    fun shouldAllowRestart(): Boolean {
        val currentTime = System.currentTimeMillis()
        val serviceRuntime = currentTime - serviceStartTime
        
        // 如果服务运行时间太短，不允许重启
        if (serviceRuntime < MIN_RUNTIME_BEFORE_RESTART) {
            Log.w("[$serviceName] Service runtime too short, preventing restart")
            return false
        }
        
        // 如果重启次数超过限制，不允许重启
        if (currentTime - lastRestartTime < 3600000 && restartAttempts >= MAX_RESTART_ATTEMPTS_PER_HOUR) {
            Log.w("[$serviceName] Too many restart attempts, preventing restart")
            return false
        }
        
        return true
    }
    
    fun getRestartAttempts(): Int = restartAttempts
    
    fun getServiceRuntime(): Long = System.currentTimeMillis() - serviceStartTime
}
