/*
 * Shows the running engine's proxy groups, one group's proxies at a time, and lets the user pick a
 * proxy or run a delay test. main selects over engine events and design requests, and every path
 * ends in reload, which refetches the group names, settles which group is shown and redraws it.
 * The group and groupNames fields carry the current view between reloads, and selectProxy and
 * urlTest read them.
 */
package com.github.kr328.clash

import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.ProxyDesign
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.design.util.showExceptionToast
import com.github.kr328.clash.util.withClash
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

/**
 * The proxy groups of the running profile and the proxies of the chosen one: select a node, test
 * the delays, refresh.
 */
class ProxyActivity : BaseActivity<ProxyDesign>() {
    /**
     * The group on screen; null until the first load finds one.
     */
    private var group: String? = null
    /**
     * Group names from the last reload, emptied when the engine is stopped; selectProxy compares
     * against its first entry.
     */
    private var groupNames: List<String> = emptyList()

    override suspend fun main() {
        title = "代理"

        val design = ProxyDesign(this)

        setContentDesign(design)

        // The account page's IP test and speed test buttons ask for a delay test after the first
        // load.
        var urlTestPending = intent.getBooleanExtra(EXTRA_URL_TEST, false)

        while (isActive) {
            select<Unit> {
                events.onReceive {
                    when (it) {
                        Event.ActivityStart,
                        Event.ClashStart,
                        Event.ClashStop,
                        Event.ServiceRecreated,
                        Event.ProfileChanged -> {
                            reload(design)

                            // Runs only once: the flag is cleared before the first test, so later
                            // events only reload.
                            if (urlTestPending) {
                                urlTestPending = false
                                urlTest(design)
                            }
                        }
                        else -> Unit
                    }
                }
                design.requests.onReceive {
                    when (it) {
                        ProxyDesign.Request.Reload -> reload(design)
                        is ProxyDesign.Request.SelectGroup -> {
                            // The chosen name is kept even if it has vanished; reload then falls
                            // back to the first group.
                            group = it.name
                            reload(design)
                        }
                        is ProxyDesign.Request.Select -> selectProxy(design, it.name)
                        ProxyDesign.Request.UrlTest -> urlTest(design)
                    }
                }
            }
        }
    }

    private suspend fun reload(design: ProxyDesign) {
        if (!clashRunning) {
            groupNames = emptyList()
            design.patchGroups(groupNames)
            design.showEmpty("VPN 未连接，请先在主页连接")
            return
        }

        try {
            // The switch on the app settings page decides whether groups without manual selection
            // are listed.
            groupNames = withClash { queryProxyGroupNames(uiStore.proxyExcludeNotSelectable) }
            design.patchGroups(groupNames)

            // Keeps the current group while it still exists, else takes the first: group B with
            // new names [A, C] becomes A, and an empty list gives null.
            val name = group?.takeIf { it in groupNames } ?: groupNames.firstOrNull()

            group = name

            if (name == null) {
                design.showEmpty("当前配置没有代理组")
                return
            }

            design.showGroup(name, withClash { queryProxyGroup(name, ProxySort.Default) })
        } catch (e: Exception) {
            design.showEmpty("加载节点失败")
            showExceptionToast(design, "加载节点失败：${e.message}")
        }
    }

    private suspend fun selectProxy(design: ProxyDesign, name: String) {
        // Nothing happens before a group has been loaded, and the local copy keeps the same group
        // across the suspending calls below.
        val group = group ?: return

        val selected = try {
            withClash { patchSelector(group, name) }
        } catch (e: Exception) {
            showExceptionToast(design, "切换节点失败：${e.message}")
            return
        }

        // A false result leaves everything as it was: no preference is written and no reload runs.
        if (!selected) {
            design.showToast("该代理组不能手动选择节点", ToastDuration.Short)
            return
        }

        // The first group is the one the main screen names and the next connect selects in
        // again (startServerTask), so its choice is remembered there.
        if (group == groupNames.firstOrNull())
            PreferenceManager.selectnodeName = name

        reload(design)
    }

    private suspend fun urlTest(design: ProxyDesign) {
        // Read once into a local so the null check holds for the calls below.
        val group = group

        if (!clashRunning || group == null) {
            design.showToast("VPN 未连接，无法测试延迟", ToastDuration.Short)
            return
        }

        design.setUrlTesting(true)

        try {
            withClash { healthCheck(group) }
        } catch (e: Exception) {
            showExceptionToast(design, "测试延迟失败：${e.message}")
        } finally {
            // The testing indicator is cleared in finally, so a failed check does not leave it on.
            design.setUrlTesting(false)
        }

        // Reloads even after a failed check, so the group is redrawn with whatever delays the
        // engine now holds.
        reload(design)
    }
}
