/*
 * Shows the running engine's providers and lets the user update one or all of them. main waits in
 * a select on three sources: lifecycle and engine events reload the list, design requests run
 * updates, and a one-minute ticker calls updateElapsed. reload is the only place the list is
 * replaced, so each update path ends by calling it.
 */
package com.github.kr328.clash

import com.github.kr328.clash.common.util.ticker
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.design.ProvidersDesign
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.design.util.showExceptionToast
import com.github.kr328.clash.util.withClash
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import java.util.concurrent.TimeUnit

/**
 * The providers of the running profile: update one or all.
 */
class ProvidersActivity : BaseActivity<ProvidersDesign>() {
    override suspend fun main() {
        title = "提供者"

        val design = ProvidersDesign(this)

        setContentDesign(design)

        // The first tick arrives a minute after start, and the ticker stops with this activity's
        // scope.
        val ticker = ticker(TimeUnit.MINUTES.toMillis(1))

        while (isActive) {
            select<Unit> {
                events.onReceive {
                    when (it) {
                        Event.ActivityStart,
                        Event.ClashStart,
                        Event.ClashStop,
                        Event.ServiceRecreated,
                        Event.ProfileChanged -> reload(design)
                        else -> Unit
                    }
                }
                design.requests.onReceive {
                    when (it) {
                        ProvidersDesign.Request.UpdateAll -> updateAll(design)
                        is ProvidersDesign.Request.Update -> {
                            // The list is reloaded whether update succeeded or not; a failure has
                            // already shown its own toast.
                            update(design, it.provider)
                            reload(design)
                        }
                    }
                }
                ticker.onReceive {
                    design.updateElapsed()
                }
            }
        }
    }

    private suspend fun reload(design: ProvidersDesign) {
        // With the engine stopped nothing is queried; the list is cleared and paired with the
        // not-connected text.
        if (!clashRunning) {
            design.patchProviders(emptyList(), "VPN 未连接，请先在主页连接")
            return
        }

        try {
            design.patchProviders(withClash { queryProviders() }, "当前配置没有提供者")
        } catch (e: Exception) {
            // On a failed query the list is emptied rather than left stale, and the exception's
            // message goes to a toast.
            design.patchProviders(emptyList(), "加载提供者失败")
            showExceptionToast(design, "加载提供者失败：${e.message}")
        }
    }

    /**
     * True when provider updated.
     */
    private suspend fun update(design: ProvidersDesign, provider: Provider): Boolean {
        // The updating flag is cleared in finally, so it drops back even when updateProvider
        // throws.
        design.setUpdating(provider, true)

        return try {
            withClash { updateProvider(provider.type, provider.name) }

            true
        } catch (e: Exception) {
            showExceptionToast(design, "更新 ${provider.name} 失败：${e.message}")

            false
        } finally {
            design.setUpdating(provider, false)
        }
    }

    private suspend fun updateAll(design: ProvidersDesign) {
        if (!clashRunning) {
            design.showToast("VPN 未连接，无法更新提供者", ToastDuration.Short)
            return
        }

        val providers = withClash { queryProviders() }

        if (providers.isEmpty()) {
            design.showToast("当前配置没有提供者", ToastDuration.Short)
            return
        }

        // Counts successes only: three providers with one failing leave updated at 2, so the
        // all-updated toast at the end is skipped.
        var updated = 0

        // Providers are updated one at a time, each with its own updating flag and failure toast.
        providers.forEach {
            if (update(design, it)) updated++
        }

        reload(design)

        if (updated == providers.size)
            design.showToast("全部提供者已更新", ToastDuration.Short)
    }
}
