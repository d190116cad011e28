/*
 * Builds the web design and loads the customer-service URL from the stored config once. It then
 * loops, reloading the page on Refresh and discarding activity events.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.H5WebViewDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.ui.ToastDuration
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

/**
 * The customer-service page: the config's kefuurl in a web view; the bar's button reloads it.
 */
class H5WebActivity : BaseActivity<H5WebViewDesign>() {
    override suspend fun main() {
        val design = H5WebViewDesign(this)

        setContentDesign(design)

        // A missing config and a blank URL both end at the toast, and nothing is loaded.
        val url: String? = PreferenceManager.getConfigFromPreferences(this)?.kefuurl

        if (url.isNullOrBlank())
            design.showToast("暂无客服地址", ToastDuration.Long)
        else
            design.load(url)

        // Runs until the scope is cancelled on destroy.
        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive {
                    when (it) {
                        H5WebViewDesign.Request.Refresh -> design.reload()
                    }
                }
            }
        }
    }
}
