/*
 * Periodically samples device-wide memory through ActivityManager and reacts in escalating steps.
 * Every 30 seconds the loop computes used-memory percent, sends readings above 95% to the critical
 * handler and above 85% to the high handler, then checks the system lowMemory flag on its own.
 * Each path reports a level of 5, 10 or 15 to onMemoryPressure and asks for a throttled System.gc.
 * The two handlers share lastMemoryWarning, and every GC request shares lastGcTime, so their
 * timing rules affect each other.
 */
package com.github.kr328.clash.service.clash.module

import android.app.ActivityManager
import android.app.Service
import com.github.kr328.clash.common.log.Log
import kotlinx.coroutines.delay

/**
 * Both callbacks default to no-ops, so a caller that passes neither gets only logging and GC
 * requests.
 */
class MemoryMonitorModule(
    service: Service,
    private val onMemoryPressure: (Int) -> Unit = {},
    private val onCriticalMemory: () -> Unit = {}
) : Module<Unit>(service) {

    companion object {
        private const val MONITOR_INTERVAL = 30000L // 30秒监控一次
        private const val HIGH_MEMORY_THRESHOLD = 85 // 85%内存使用率
        private const val CRITICAL_MEMORY_THRESHOLD = 95 // 95%内存使用率
        private const val MIN_GC_INTERVAL = 10000L // 最小GC间隔10秒
    }

    // Starts at zero, so the first GC request always passes the 10-second throttle.
    private var lastGcTime = 0L
    private var lastMemoryWarning = 0L
    private val serviceName = service::class.java.simpleName

    override suspend fun run() {
        Log.i("MemoryMonitorModule started for $serviceName")
        
        while (true) {
            // The delay sits outside the try, so cancelling the coroutine ends the loop instead of
            // being logged. The first check runs 30 seconds after start.
            delay(MONITOR_INTERVAL)
            
            try {
                checkMemoryUsage()
            } catch (e: Exception) {
                Log.e("Memory monitoring failed in $serviceName: ${e.message}", e)
            }
        }
    }

    private fun checkMemoryUsage() {
        val memoryInfo = ActivityManager.MemoryInfo()
        val activityManager = service.getSystemService(Service.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(memoryInfo)

        // Example: 8000 MB total and 1000 MB available give 7000 MB used, which is 87.5% and takes
        // the high branch.
        val totalMemMB = memoryInfo.totalMem / 1024 / 1024
        val availableMemMB = memoryInfo.availMem / 1024 / 1024
        val usedMemMB = totalMemMB - availableMemMB
        val memoryUsagePercent = (usedMemMB.toFloat() / totalMemMB.toFloat()) * 100

        Log.d("[$serviceName] Memory usage: ${memoryUsagePercent.toInt()}% (${usedMemMB}MB/${totalMemMB}MB)")

        // Critical is tested first, so above 95% the high-memory branch is skipped; the critical
        // one records its own warning time.
        when {
            memoryUsagePercent > CRITICAL_MEMORY_THRESHOLD -> {
                handleCriticalMemory(memoryUsagePercent)
            }
            memoryUsagePercent > HIGH_MEMORY_THRESHOLD -> {
                handleHighMemory(memoryUsagePercent)
            }
        }

        // 系统级内存压力检查
        if (memoryInfo.lowMemory) {
            Log.w("[$serviceName] System is in low memory state")
            onMemoryPressure(10)
            // If a handler above already requested GC during this check, the 10-second throttle
            // skips this one.
            forceGarbageCollection("System low memory")
        }
    }

    private fun handleCriticalMemory(usagePercent: Float) {
        Log.e("[$serviceName] Critical memory usage: ${usagePercent.toInt()}%")
        
        // 触发激进的内存清理
        onMemoryPressure(15)
        forceGarbageCollection("Critical memory usage")
        
        // 检查是否需要重启服务
        val currentTime = System.currentTimeMillis()
        // A high or critical warning at the previous check (30 seconds ago) makes this one a
        // repeat.
        if (currentTime - lastMemoryWarning < 2 * MONITOR_INTERVAL) { // 上次检查时已有警告
            Log.w("[$serviceName] Multiple memory warnings, considering service restart")
            onCriticalMemory()
        } else {
            Log.w("[$serviceName] First critical memory warning, attempting recovery without restart")
        }
        lastMemoryWarning = currentTime
    }

    private fun handleHighMemory(usagePercent: Float) {
        val currentTime = System.currentTimeMillis()
        
        // 避免频繁警告
        if (currentTime - lastMemoryWarning < 60000) { // 60秒内不重复警告
            return
        }
        
        lastMemoryWarning = currentTime
        Log.w("[$serviceName] High memory usage: ${usagePercent.toInt()}%")
        
        // 触发适度的内存清理
        onMemoryPressure(5)
        forceGarbageCollection("High memory usage")
    }

    fun forceGarbageCollection(reason: String = "Manual trigger") {
        val currentTime = System.currentTimeMillis()
        
        // 限制GC频率
        if (currentTime - lastGcTime < MIN_GC_INTERVAL) {
            return
        }
        
        Log.d("[$serviceName] Forcing garbage collection: $reason")
        System.gc()
        // Updated only when GC actually runs, so throttled calls don't extend the wait.
        lastGcTime = currentTime
    }

    fun getCurrentMemoryUsage(): Float {
        return try {
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager = service.getSystemService(Service.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memoryInfo)

            val totalMemMB = memoryInfo.totalMem / 1024 / 1024
            val availableMemMB = memoryInfo.availMem / 1024 / 1024
            val usedMemMB = totalMemMB - availableMemMB
            (usedMemMB.toFloat() / totalMemMB.toFloat()) * 100
        } catch (e: Exception) {
            Log.e("Failed to get memory usage: ${e.message}", e)
            // A failed read returns 0, so isUnderMemoryPressure then reports false.
            0f
        }
    }

    fun isUnderMemoryPressure(): Boolean {
        return getCurrentMemoryUsage() > HIGH_MEMORY_THRESHOLD
    }
}
