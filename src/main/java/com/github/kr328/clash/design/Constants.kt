/*
 * Formats plan traffic as Chinese display text, treating 100000 GB as an unlimited plan.
 */
package com.github.kr328.clash.design

object Constants {
    const val UNLIMITED_TRAFFIC_GB = 100000L

    fun formatPlanTrafficInfo(totalGB: Long?): String {
        // A null total is shown as 0GB.
        val gb = totalGB ?: 0L
        return if (gb == UNLIMITED_TRAFFIC_GB) {
            "无限"
        } else {
            "${gb}GB"
        }
    }

    /**
     * Used traffic is rounded to two decimals, so 1.234 shows as 1.23.
     */
    fun formatTrafficInfo(usedGB: Double, totalGB: Long): String {
        return if (totalGB == UNLIMITED_TRAFFIC_GB) {
            "已用 ${String.format("%.2f", usedGB)}GB/总计（∞）"
        } else {
            "已用 ${String.format("%.2f", usedGB)}GB/总计（${totalGB}GB）"
        }
    }
}
