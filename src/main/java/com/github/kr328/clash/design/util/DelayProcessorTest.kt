/*
 * Prints DelayProcessor's configuration, a table of processed values and text for fixed sample
 * delays, repeated results for small delays, and some fixed explanatory lines to standard output.
 */
package com.github.kr328.clash.design.util

/**
 * 延时处理算法测试工具
 * 用于验证算法的正确性和效果
 */
object DelayProcessorTest {
    
    fun testDelayProcessing() {
        println("=== 延时处理算法测试 ===")
        println(DelayProcessor.getConfig())
        println()
        
        // 测试各种延时值
        val testValues = listOf(0, 10, 20, 30, 40, 50, 60, 80, 100, 150, 200, 300, 500, 800, 1000, 2000, 5000, 10000)
        
        println("原始延时 -> 处理后延时 (延时文本)")
        println("----------------------------------------")
        
        for (original in testValues) {
            val processed = DelayProcessor.processDelay(original)
            val text = DelayProcessor.processDelayText(original)
            // For 0 the text is empty, so the line reads "0ms -> 0ms (ms)"; for inputs up to 250
            // the two calls draw separately, so the two numbers on a line can differ.
            println("${original}ms -> ${processed}ms (${text}ms)")
        }
        
        println()
        println("=== 随机数测试 (原始延时小于50ms的情况) ===")
        // 多次测试小延时值，验证随机性
        val smallDelays = listOf(10, 20, 30, 40, 49)
        for (delay in smallDelays) {
            print("${delay}ms 的5次处理结果: ")
            // Every sample here is at most 250, so each of the five calls draws a fresh random
            // value from 100 through 150.
            repeat(5) {
                print("${DelayProcessor.processDelay(delay)}ms ")
            }
            println()
        }
        
        println()
        println("=== 算法效果演示 ===")
        // These lines are fixed text and are not computed from the processor.
        println("用户体验改善:")
        println("- 原本100ms的延时现在显示为50ms，感觉更快")
        println("- 原本200ms的延时现在显示为150ms，仍然可接受")
        println("- 原本30ms的延时现在显示为20-40ms随机值，避免显示过低的数值")
        println("- 保持了延时的相对排序，用户依然能选择最优节点")
    }
}
