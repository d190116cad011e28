/*
 * Drives the main screen in both directions: listeners turn taps into Requests sent through the
 * request channel, and the suspend setters write state into the views on the main thread. Mode
 * changes have two pickers, the popup menu and the bottom sheet, and both end in chooseMode, which
 * sets the label at once and sends the matching OpenMode request. Banners come from the stored
 * config and are cycled by a coroutine in the activity's lifecycle scope, so with more than one
 * banner the context must be a LifecycleOwner.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.design.databinding.DesignAboutBinding
import com.github.kr328.clash.design.databinding.DesignMainBinding
import com.github.kr328.clash.design.databinding.ImageSliderItemBinding
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.toBytesString
import com.github.kr328.clash.design.util.root
import com.github.kr328.clash.design.view.ActionLabel
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main screen: the connect toggle and running state, the active profile, the selected node,
 * the proxy mode, traffic, the banners and the entries to the other pages. Every setter may be
 * called from any thread; the views are changed on the main thread.
 */
class MainDesign(context: Context) : Design<MainDesign.Request>(context) {
    val binding = DesignMainBinding
        .inflate(context.layoutInflater, context.root, false)

    override val root: View
        get() = binding.root

    init {
        binding.self = this

        // None of these listeners changes the views; the receiver of each request decides what
        // happens.
        binding.mainToggleButton.setOnClickListener { request(Request.ToggleStatus) }
        binding.mainProfileRow.setOnClickListener { request(Request.OpenProfiles) }
        binding.mainNodeRow.setOnClickListener { request(Request.OpenProxy) }
        binding.mainModeRow.setOnClickListener { request(Request.OpenModeMenu) }
        binding.mainChangeModeButton.setOnClickListener { request(Request.OpenChangeMode) }
        binding.mainModeEntry.setOnClickListener { request(Request.OpenModeSheet) }
        binding.mainProvidersEntry.setOnClickListener { request(Request.OpenProviders) }
        binding.mainAccountEntry.setOnClickListener { request(Request.OpenSettingsDIY) }
        binding.mainBuyEntry.setOnClickListener { request(Request.OpenBuySubscription) }
        binding.mainRenewEntry.setOnClickListener { request(Request.OpenSettingsKEFU) }
        binding.mainInvitationEntry.setOnClickListener { request(Request.OpenInvitation) }
        binding.mainCustomerServiceEntry.setOnClickListener { request(Request.OpenCustomerService) }
        binding.mainLogsEntry.setOnClickListener { request(Request.OpenLogs) }
        binding.mainSettingsEntry.setOnClickListener { request(Request.OpenSettings) }
        binding.mainHelpEntry.setOnClickListener { request(Request.OpenHelp) }
        binding.mainAboutEntry.setOnClickListener { request(Request.OpenAbout) }
    }

    fun request(request: Request) {
        // trySend never suspends, so it can be called from click listeners on the main thread.
        requests.trySend(request)
    }

    suspend fun setClashRunning(running: Boolean) {
        withContext(Dispatchers.Main) {
            // The status text and the button label flip together: true shows the connected status
            // with the disconnect label, and false shows the opposite.
            binding.mainStatusText.text = if (running) "已连接" else "未连接"
            binding.mainToggleButton.text = if (running) "断开" else "连接"
        }
    }

    suspend fun setProfileName(name: String?) {
        withContext(Dispatchers.Main) {
            // Null shows the no-profile placeholder.
            binding.mainProfileName.text = name ?: "暂无配置"
        }
    }

    suspend fun setSelectNodeName(name: String) {
        withContext(Dispatchers.Main) {
            // An empty name shows a not-selected placeholder rather than a blank row.
            binding.mainNodeName.text = name.ifEmpty { "未选择" }
        }
    }

    suspend fun setMode(mode: TunnelState.Mode) {
        withContext(Dispatchers.Main) {
            // Uses the short modeLabel text, not the mode's longer description.
            binding.mainModeText.text = modeLabel(mode)
        }
    }

    suspend fun setHasProviders(has: Boolean) {
        withContext(Dispatchers.Main) {
            // GONE rather than INVISIBLE, so a missing entry leaves no gap.
            binding.mainProvidersEntry.visibility = if (has) View.VISIBLE else View.GONE
        }
    }

    /**
     * now is the current rate (bytes per second), total the bytes moved since the start.
     */
    suspend fun updateTrafficWidth(now: Long, total: Long) {
        withContext(Dispatchers.Main) {
            // Both values pass through toBytesString; only the rate gets a per-second suffix.
            binding.mainTrafficText.text = "速度 ${now.toBytesString()}/s · 总计 ${total.toBytesString()}"
        }
    }

    suspend fun setUploadedSeep(traffic: Long) {
        withContext(Dispatchers.Main) {
            // Shows the uploaded byte total with its label.
            binding.mainUploadedText.text = "上传 ${traffic.toBytesString()}"
        }
    }

    suspend fun setDownloadedSeep(traffic: Long) {
        withContext(Dispatchers.Main) {
            // Shows the downloaded byte total with its label.
            binding.mainDownloadedText.text = "下载 ${traffic.toBytesString()}"
        }
    }

    suspend fun showAbout(versionName: String) {
        withContext(Dispatchers.Main) {
            // Inflated without a parent, because the dialog takes the view.
            val about = DesignAboutBinding.inflate(context.layoutInflater)
            about.aboutVersionText.text = "版本 $versionName"

            // The positive button has no listener, so it only closes the dialog.
            AlertDialog.Builder(context)
                .setView(about.root)
                .setPositiveButton("确定", null)
                .show()
        }
    }

    /**
     * A menu at the mode row offering Rule, Global and Direct; a choice sends its OpenMode request.
     */
    suspend fun openModeMenu() {
        withContext(Dispatchers.Main) {
            val menu = PopupMenu(context, binding.mainModeRow)
            // Each item's id and order are its index in modes, so the click handler can look up
            // modes by itemId.
            modes.forEachIndexed { index, mode -> menu.menu.add(0, index, index, modeLabel(mode)) }
            menu.setOnMenuItemClickListener {
                chooseMode(modes[it.itemId])
                // True marks the click as handled.
                true
            }
            menu.show()
        }
    }

    /**
     * A bottom sheet with the same three modes as the menu.
     */
    suspend fun openModeSheet() {
        withContext(Dispatchers.Main) {
            val sheet = BottomSheetDialog(context)
            // One vertical column, with one full-width row per mode.
            val list = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            modes.forEach { mode ->
                list.addView(ActionLabel(context, null).apply {
                    text = modeLabel(mode)
                    setOnClickListener {
                        // The sheet closes before the mode is applied.
                        sheet.dismiss()
                        chooseMode(mode)
                    }
                }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            sheet.setContentView(list)
            sheet.show()
        }
    }

    /**
     * Shows the banner images of the stored config and turns to the next one every few seconds.
     * Without banners the pager stays hidden.
     */
    fun startBannsers() {
        // No stored config gives an empty list, and blank entries are dropped; for example,
        // ["a.png", " "] keeps one banner.
        val banners = PreferenceManager.getConfigFromPreferences(context)?.banners.orEmpty()
            .filter { it.isNotBlank() }

        // Hidden when nothing is left, so an empty pager is never shown.
        if (banners.isEmpty()) {
            binding.mainBannerPager.visibility = View.GONE
            return
        }

        binding.mainBannerPager.adapter = BannerAdapter(banners)
        binding.mainBannerPager.visibility = View.VISIBLE

        // A single banner is shown without the rotation loop.
        if (banners.size > 1) {
            // Ends with the activity.
            (context as LifecycleOwner).lifecycleScope.launch {
                // delay is cancellable too, so the loop ends together with the activity.
                while (isActive) {
                    delay(BANNER_INTERVAL)
                    val pager = binding.mainBannerPager
                    // Wraps around; with 3 banners, for example, item 2 moves to 0.
                    pager.currentItem = (pager.currentItem + 1) % banners.size
                }
            }
        }
    }

    /**
     * The label updates before the request is handled, so the screen shows the new mode at once.
     */
    private fun chooseMode(mode: TunnelState.Mode) {
        binding.mainModeText.text = modeLabel(mode)

        request(
            when (mode) {
                TunnelState.Mode.Rule -> Request.OpenModeRule
                TunnelState.Mode.Global -> Request.OpenModeGlobal
                TunnelState.Mode.Direct -> Request.OpenModeDirect
            }
        )
    }

    /**
     * Holds one inflated banner item.
     */
    private class BannerHolder(val binding: ImageSliderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class BannerAdapter(private val urls: List<String>) :
        RecyclerView.Adapter<BannerHolder>() {
        /**
         * Inflated against the parent without attaching it; the RecyclerView does the attaching.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
            return BannerHolder(
                ImageSliderItemBinding.inflate(parent.context.layoutInflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: BannerHolder, position: Int) {
            // Glide ties the load to the image view, so a rebound holder replaces the previous
            // request.
            Glide.with(holder.binding.sliderImage)
                .load(urls[position])
                .into(holder.binding.sliderImage)
        }

        override fun getItemCount(): Int = urls.size
    }

    /**
     * Every screen action the design can report; a mode pick arrives as OpenModeRule,
     * OpenModeGlobal or OpenModeDirect.
     */
    enum class Request {
        ToggleStatus,
        OpenProxy,
        OpenProfiles,
        OpenProviders,
        OpenLogs,
        OpenSettings,
        OpenHelp,
        OpenAbout,
        OpenSettingsDIY,
        OpenSettingsKEFU,
        OpenModeDirect,
        OpenModeGlobal,
        OpenModeRule,
        OpenModeMenu,
        OpenChangeMode,
        OpenModeSheet,
        OpenInvitation,
        OpenCustomerService,
        OpenBuySubscription,
    }

    companion object {
        /**
         * Milliseconds between banner turns, which is 4 seconds each.
         */
        private const val BANNER_INTERVAL = 4000L

        /**
         * The order of the menu and sheet entries; the menu also uses these indices as item ids.
         */
        private val modes = listOf(TunnelState.Mode.Rule, TunnelState.Mode.Global, TunnelState.Mode.Direct)

        /**
         * Short names shown on the main screen; a new Mode needs a branch here as well.
         */
        fun modeLabel(mode: TunnelState.Mode): String = when (mode) {
            TunnelState.Mode.Rule -> "规则模式"
            TunnelState.Mode.Global -> "全局模式"
            TunnelState.Mode.Direct -> "直连模式"
        }
    }
}
