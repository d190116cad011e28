/*
 * Hosts both the settings index and each settings page, choosing between them by the page extra.
 * The index sends each tapped entry back to this activity with the entry's name, so every page
 * opens as its own instance. Pages build their controls, attach them with setContentDesign and
 * return. The switch and choice callbacks write straight to their stores or the engine.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.Design
import com.github.kr328.clash.design.ServiceStore
import com.github.kr328.clash.design.SettingsDesign
import com.github.kr328.clash.design.SettingsPageDesign
import com.github.kr328.clash.design.util.showExceptionToast
import com.github.kr328.clash.util.withClash
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

/**
 * The settings entries, or, when started with [EXTRA_PAGE] (a SettingsDesign.Request name), that
 * entry's page. Each page holds only settings that the app, the VPN service or the engine reads.
 */
class SettingsActivity : BaseActivity<Design<*>>() {
    override suspend fun main() {
        // An unknown or missing name maps to null and shows the index.
        val page = intent.getStringExtra(EXTRA_PAGE)?.let { name ->
            SettingsDesign.Request.entries.find { it.name == name }
        }

        when (page) {
            null -> entries()
            SettingsDesign.Request.StartApp -> appPage()
            SettingsDesign.Request.StartNetwork -> networkPage()
            SettingsDesign.Request.StartOverride -> overridePage()
            SettingsDesign.Request.StartMetaFeature -> metaFeaturePage()
        }
    }

    /**
     * Loops until the activity ends, turning each entry tap into a new page activity.
     */
    private suspend fun entries() {
        title = "设置"

        val design = SettingsDesign(this)

        setContentDesign(design)

        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive {
                    // The request's enum name is what main matches on, so it round-trips through
                    // the extra.
                    startActivity(SettingsActivity::class.intent.putExtra(EXTRA_PAGE, it.name))
                }
            }
        }
    }

    /**
     * Read by the proxy screen (and the node picked on connect).
     */
    private suspend fun appPage() {
        title = "应用设置"

        val design = SettingsPageDesign(this)

        design.addSwitch(
            title = "隐藏不可选择的代理组",
            summary = "代理页面只列出可以手动选择节点的代理组",
            checked = uiStore.proxyExcludeNotSelectable,
        ) {
            // Saved at once; ProxyActivity reads it on its next reload.
            uiStore.proxyExcludeNotSelectable = it
        }

        setContentDesign(design)
    }

    /**
     * Read by the VPN service when it builds the VPN.
     */
    private suspend fun networkPage() {
        title = "网络设置"

        val design = SettingsPageDesign(this)
        val store = ServiceStore(this)

        design.addSwitch(
            title = "绕过私有网络",
            summary = "局域网及私有地址（如 192.168.x.x、10.x.x.x）不经过 VPN，重新连接后生效",
            checked = store.bypassPrivateNetwork,
        ) {
            store.bypassPrivateNetwork = it
        }

        setContentDesign(design)
    }

    /**
     * The mode of the engine's Persist override slot. The Session slot takes precedence over it,
     * and the main screen sets that on every connect (Rule unless Global was chosen).
     */
    private suspend fun overridePage() {
        title = "覆写设置"

        val design = SettingsPageDesign(this)
        // Index-aligned with the options below: options[i] stores modes[i], so index 2 stores
        // Global and index 0 stores null.
        val modes = listOf(null, TunnelState.Mode.Rule, TunnelState.Mode.Global, TunnelState.Mode.Direct)
        // The selected option comes from the Persist slot when the page is built; indexOf gives -1
        // if the stored mode is not one of the four.
        val current = withClash { queryOverride(Clash.OverrideSlot.Persist) }.mode

        design.addChoices(
            title = "代理模式",
            summary = "覆盖配置文件中的模式；连接时主页的模式优先于此设置",
            options = listOf("不修改", "规则", "全局", "直连"),
            selected = modes.indexOf(current),
        ) { index ->
            launch {
                try {
                    withClash {
                        // Re-read inside the same withClash block, so only mode changes and the
                        // slot's other fields are written back as they are.
                        val override = queryOverride(Clash.OverrideSlot.Persist)

                        override.mode = modes[index]

                        patchOverride(Clash.OverrideSlot.Persist, override)
                    }
                } catch (e: Exception) {
                    // A failed write only toasts; the shown choice is not reverted.
                    showExceptionToast(design, "保存失败：${e.message}")
                }
            }
        }

        setContentDesign(design)
    }

    /**
     * Read by the engine's delay test.
     */
    private suspend fun metaFeaturePage() {
        title = "高级功能"

        val design = SettingsPageDesign(this)
        val store = ServiceStore(this)

        design.addSwitch(
            title = "统一延迟",
            summary = "测试延迟时不计入首次连接的额外耗时，使各节点的延迟更具可比性",
            checked = store.unifiedDelay,
        ) {
            store.unifiedDelay = it
        }

        setContentDesign(design)
    }

    companion object {
        /**
         * The page to show: the name of a SettingsDesign.Request.
         */
        const val EXTRA_PAGE = "page"
    }
}
