/*
 * Sets the session override's tunnel mode from the stored mode name, then reads the first proxy
 * group and, when it holds more than two proxies, picks a node and applies it. The cached node
 * name is reused unless it is empty, contains an auto marker or equals the first proxy's name.
 * Otherwise a random proxy is drawn from the configured index list. The chosen name is patched
 * into the group, written back to PreferenceManager and passed to applyNodeSelection on the main
 * thread, and the dialog is hidden at the end whichever branch ran.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.util.withClash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MainActivity.startServerTask() {
    // A second 1.5-second wait follows the mode patch, so the group query starts at least 3
    // seconds after this call.
    delay(1500)
    withClash {
        val overrideConfig = queryOverride(Clash.OverrideSlot.Session)
        // Any other stored mode name, including an empty one, falls back to Rule.
        if (PreferenceManager.modeName == TunnelState.Mode.Global.name) {
            overrideConfig.mode = TunnelState.Mode.Global
        } else {
            overrideConfig.mode = TunnelState.Mode.Rule
        }
        patchOverride(Clash.OverrideSlot.Session, overrideConfig)
        println("✓ 模式配置完成: ${overrideConfig.mode}")
        
        delay(1500)
        // Only names[0] is used below, so the exclude flag decides which group is considered
        // first.
        val names = queryProxyGroupNames(uiStore.proxyExcludeNotSelectable)
        println("✓ 获取代理组: $names")
        if (names.size > 0) {
            val groupInfo = queryProxyGroup(names[0], ProxySort.Default)
            // If the first proxy has an empty title, no selection is made and the code goes
            // straight to hiding the dialog.
            if (groupInfo.proxies.isNotEmpty() && groupInfo.proxies.first().title.isNotEmpty()) {
                println("✓ 获取到 ${groupInfo.proxies.size} 个节点")
                
                // With two or fewer proxies no node is chosen and the cached name is left as it
                // is.
                if (groupInfo.proxies.size > 2) {
                    val cachedNodeName = PreferenceManager.selectnodeName
                    val selectedNodeName: String
                    
                    // 缓存为空、为自动节点或为第一个节点时重新选择，否则复用缓存的节点名
                    if (cachedNodeName.isEmpty() || cachedNodeName.contains("自动") || cachedNodeName.contains("auto", ignoreCase = true) || cachedNodeName == groupInfo.proxies.first().name) {
                        val firstNodeName = groupInfo.proxies.first().name
                        val config = PreferenceManager.getConfigFromPreferences(this@startServerTask)
                        println("📋 第一个节点(已排除): $firstNodeName")
                        println("📋 总节点数量: ${groupInfo.proxies.size}")
                        println("📋 配置对象是否为空: ${config == null}")
                        println("📋 配置中的 selectNodes: ${config?.selectNodes}")
                        
                        // 硬编码默认值：使用索引 6 和 7（第7和第8个节点）
                        val selectStr = if (config?.selectNodes?.isNotEmpty() == true) {
                            config.selectNodes
                        } else {
                            "6,7"  // 使用第7和第8个节点（索引从0开始）
                        }
                        // 解析逗号分隔的索引参数
                        val indices = selectStr.split(",").mapNotNull { it.trim().toIntOrNull() }.toIntArray()
                        println("📋 最终使用的 selectStr: $selectStr")
                        println("📋 解析后的索引数组: ${indices.contentToString()}")
                        // 创建一个新列表，只包含有效的索引
                        val validIndices = mutableListOf<Int>()
                        for (index in indices) {
                            // With 5 proxies, [6, 7] leaves nothing here and the fallback branch
                            // runs. Duplicates are kept, so "6,6,7" makes index 6 twice as likely.
                            if (index in groupInfo.proxies.indices) {
                                validIndices.add(index)
                            }
                        }
                        if (validIndices.isNotEmpty()) {
                            // 使用随机索引
                            val randomIndex = validIndices.random()
                            selectedNodeName = groupInfo.proxies[randomIndex].name
                            println("✓ 有效索引列表: $validIndices")
                            println("✓ 随机选中索引: $randomIndex")
                            println("✓ 随机选择节点: $selectedNodeName (原缓存: $cachedNodeName)")
                            println("✓ 确认: 已排除第一个节点 '$firstNodeName'")
                        } else {
                            // 当预定义的索引全部越界时，尝试从除第一个外的节点中随机选择
                            val availableNodes = groupInfo.proxies.drop(1).take(3)
                            if (availableNodes.isNotEmpty()) {
                                selectedNodeName = availableNodes.random().name
                                println("⚠ 预定义索引全部越界，从剩余节点中随机选择: $selectedNodeName")
                            } else {
                                selectedNodeName = groupInfo.proxies.first().name
                                println("⚠ 节点列表不足，使用第一个节点: $selectedNodeName")
                            }
                        }
                    } else {
                        // 复用具体节点：直接使用缓存的节点名（不重新解析 selectNodes）
                        selectedNodeName = cachedNodeName
                        println("✓ 使用缓存的具体节点: $selectedNodeName")
                    }
                    
                    // 执行选择并保存节点信息
                    patchSelector(names.first(), selectedNodeName)
                    println("✓✓✓ 节点选择已保存: 代理组=${names.first()}, 节点=${selectedNodeName}")
                    
                    // 保存选中的节点名（缓存具体节点名）
                    PreferenceManager.selectnodeName = selectedNodeName
                    withContext(Dispatchers.Main) {
                        applyNodeSelection(this@startServerTask, selectedNodeName)
                    }
                }
            }
        }
        withContext(Dispatchers.Main) {
            // The lambda's own coroutine scope is passed to the newly constructed
            // StartServerHideDialog. This runs whether or not a node was selected, provided the
            // earlier calls did not throw.
            StartServerHideDialog()(this)
        }
    }
}
