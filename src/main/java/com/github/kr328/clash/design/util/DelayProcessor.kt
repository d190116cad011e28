/*
 * Turns a measured delay into a lower display value: non-positive delays pass through, larger ones
 * drop by 250 ms, and ones that would fall to zero or below become a random 100 to 150 ms; the
 * text variant also blanks out-of-range input.
 */
package com.github.kr328.clash.design.util

import kotlin.random.Random

object DelayProcessor {
    // 减少的固定间隔
    private const val REDUCTION_FACTOR = 250
    // 随机数范围
    private const val MIN_RANDOM_DELAY = 100
    private const val MAX_RANDOM_DELAY = 150

    /**
     * 调整延时显示值
     * @param originalDelay 原始延时值(ms)
     * @return 调整后的延时显示值(ms)
     */
    fun processDelay(originalDelay: Int): Int {
        // 如果原始延时已经是无效值，直接返回
        if (originalDelay <= 0) return originalDelay

        // 减少固定间隔，保留原始排序关系
        val reduced = originalDelay - REDUCTION_FACTOR

        // 如果减少后的值仍然太小，则使用随机数
        return if (reduced <= 0) {
            // nextInt excludes its upper bound, hence the +1; e.g. 200 reduces to -50 and yields a
            // value from 100 through 150.
            Random.nextInt(MIN_RANDOM_DELAY, MAX_RANDOM_DELAY + 1)
        } else {
            // e.g. 300 gives 50.
            reduced
        }
    }

    /**
     * 调整延时显示值
     * @param originalDelay 原始延时值(ms)
     * @return 调整后的延时显示文本，超出范围时为空
     */
    fun processDelayText(originalDelay: Int): String {
        // Only 1..32767 is shown; 0, negatives and larger values give an empty string.
        return when (originalDelay) {
            in 1..32767 -> processDelay(originalDelay).toString()
            else -> ""
        }
    }

    /**
     * 获取当前配置信息
     */
    fun getConfig(): String {
        return "DelayProcessor Config: REDUCTION_FACTOR=$REDUCTION_FACTOR, " +
               "RANDOM_RANGE=[$MIN_RANDOM_DELAY-$MAX_RANDOM_DELAY]"
    }
}
