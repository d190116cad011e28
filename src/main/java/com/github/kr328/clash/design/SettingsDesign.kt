/*
 * Inflates the settings menu and passes each entry's Request to the requests channel; the layout
 * reaches request through the self binding. The activity bar is raised as soon as the scroll
 * position leaves the top.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.design.databinding.DesignSettingsBinding
import com.github.kr328.clash.design.util.AppBarElevationController
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root

/**
 * The four settings entries; each request opens that area's page.
 */
class SettingsDesign(context: Context) : Design<SettingsDesign.Request>(context) {
    enum class Request {
        StartApp, StartNetwork, StartOverride, StartMetaFeature
    }

    private val binding = DesignSettingsBinding
        .inflate(context.layoutInflater, context.root, false)

    override val root: View
        get() = binding.root

    init {
        binding.self = this

        binding.activityBarLayout.applyFrom(context)

        // The entries scroll under the bar, which rises once they do.
        val elevation = AppBarElevationController(binding.activityBarLayout)

        // Any offset above 0 raises the bar, and scrolling back to 0 lowers it again.
        binding.scrollRoot.onScrollChangedListener = {
            elevation.elevated = it > 0
        }
    }

    /**
     * Called by the layout's entries.
     */
    fun request(request: Request) {
        requests.trySend(request)
    }
}
