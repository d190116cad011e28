/*
 * Shows the profile list and turns user actions into Request values on the requests channel. The
 * activity feeds the list through patchProfiles and refreshes the elapsed-time texts through
 * updateElapsed. Adding a profile is a chain of dialogs that the activity awaits: requestProvider,
 * then the provider's input such as requestUrl. Each dialog suspends until answered and resumes
 * with null when dismissed. All view work is moved to the main thread, and each dialog is
 * dismissed if its awaiting coroutine is cancelled.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.design.adapter.ProfileAdapter
import com.github.kr328.clash.design.adapter.ProfileProviderAdapter
import com.github.kr328.clash.design.databinding.DesignProfilesBinding
import com.github.kr328.clash.design.model.ProfileProvider
import com.github.kr328.clash.design.ui.ObservableCurrentTime
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.getPixels
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root
import com.github.kr328.clash.service.model.Profile
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * The profiles: a tap activates one, its menu updates or deletes it, the bar updates all, and the
 * floating button adds one (a provider chooser, then the provider's input, e.g. a URL).
 */
class ProfilesDesign(context: Context) : Design<ProfilesDesign.Request>(context) {
    /**
     * Active makes a profile current, Update refreshes one URL profile and Delete removes one;
     * UpdateAll and Create carry no profile.
     */
    sealed class Request {
        object UpdateAll : Request()
        object Create : Request()
        data class Active(val profile: Profile) : Request()
        data class Update(val profile: Profile) : Request()
        data class Delete(val profile: Profile) : Request()
    }

    private val binding = DesignProfilesBinding
        .inflate(context.layoutInflater, context.root, false)
    /**
     * Shared with the adapter, so one update call refreshes every row's elapsed text.
     */
    private val currentTime = ObservableCurrentTime()
    private val adapter = ProfileAdapter(
        context,
        currentTime,
        clicked = { requests.trySend(Request.Active(it)) },
        menu = { anchor, profile -> showMenu(anchor, profile) },
    )

    override val root: View
        get() = binding.root

    init {
        binding.self = this

        binding.activityBarLayout.applyFrom(context)

        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.recyclerList.adapter = adapter

        binding.updateView.setOnClickListener {
            requests.trySend(Request.UpdateAll)
        }
        binding.addView.setOnClickListener {
            requests.trySend(Request.Create)
        }
    }

    /**
     * Switches to Main because it touches the adapter and views, so it can be called from any
     * dispatcher.
     */
    suspend fun patchProfiles(profiles: List<Profile>) {
        withContext(Dispatchers.Main) {
            adapter.patchDataSet(profiles)

            // The empty view shows only when the new list has no profiles.
            binding.emptyView.visibility = if (profiles.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Refreshes the "updated N ago" texts; call it on the main thread.
     */
    fun updateElapsed() {
        currentTime.update()
    }

    /**
     * Asks which provider adds the new profile; null when the chooser is dismissed.
     */
    suspend fun requestProvider(providers: List<ProfileProvider>): ProfileProvider? {
        return withContext(Dispatchers.Main) {
            // The dialog callbacks resume the continuation, so the suspension ends on a pick, a
            // dismissal or a cancellation.
            suspendCancellableCoroutine { continuation ->
                val list = RecyclerView(context).apply {
                    layoutManager = LinearLayoutManager(context)
                }
                val dialog = MaterialAlertDialogBuilder(context)
                    .setTitle("添加配置文件")
                    .setView(list)
                    .setNegativeButton("取消", null)
                    .create()

                // A pick resumes with the provider first and then dismisses. The dismiss listener
                // then finds the continuation no longer active and does not resume again with
                // null.
                list.adapter = ProfileProviderAdapter(context, providers) {
                    if (continuation.isActive) continuation.resume(it)

                    dialog.dismiss()
                }

                // Fires for the cancel button, back press, outside tap and the dismiss after a
                // pick; the isActive check prevents resuming twice.
                dialog.setOnDismissListener {
                    if (continuation.isActive) continuation.resume(null)
                }
                // Cancelling the caller closes the dialog, and the dismiss listener then finds the
                // continuation cancelled and does nothing.
                continuation.invokeOnCancellation { dialog.dismiss() }

                dialog.show()
            }
        }
    }

    /**
     * Asks for the URL of a new profile; null when the dialog is cancelled. The text is returned
     * as entered, unchecked.
     */
    suspend fun requestUrl(): String? {
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                val padding = context.getPixels(R.dimen.page_padding)
                val field = TextInputEditText(context).apply {
                    // The URI variation requests a keyboard suited to addresses, and single line
                    // keeps Enter from adding line breaks.
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    isSingleLine = true
                }
                val layout = TextInputLayout(context).apply {
                    hint = "订阅链接（http:// 或 https://）"
                    addView(field)
                }
                val frame = FrameLayout(context).apply {
                    setPadding(padding, padding, padding, 0)
                    addView(layout)
                }
                // The import button resumes with the text, which is an empty string for an empty
                // field. The dialog then dismisses itself, and the listener's null is skipped
                // because the continuation has already completed.
                val dialog = MaterialAlertDialogBuilder(context)
                    .setTitle("从 URL 导入")
                    .setView(frame)
                    .setPositiveButton("导入") { _, _ ->
                        if (continuation.isActive) continuation.resume(field.text?.toString().orEmpty())
                    }
                    .setNegativeButton("取消", null)
                    .create()

                dialog.setOnDismissListener {
                    if (continuation.isActive) continuation.resume(null)
                }
                continuation.invokeOnCancellation { dialog.dismiss() }

                dialog.show()
            }
        }
    }

    /**
     * Builds the popup for one row; each item sends its request with that row's profile.
     */
    private fun showMenu(anchor: View, profile: Profile) {
        PopupMenu(context, anchor).apply {
            // Only a URL profile has a source to update from.
            if (profile.type == Profile.Type.Url)
                // The explicit orders 0 and 1 keep Update above Delete when both are present.
                menu.add(0, MENU_UPDATE, 0, "更新")
            menu.add(0, MENU_DELETE, 1, "删除")

            setOnMenuItemClickListener {
                when (it.itemId) {
                    MENU_UPDATE -> requests.trySend(Request.Update(profile))
                    MENU_DELETE -> requests.trySend(Request.Delete(profile))
                }

                // Returning true marks every click as handled, including ids neither branch
                // matches.
                true
            }
        }.show()
    }

    private companion object {
        /**
         * The ids only need to differ from each other within this menu.
         */
        const val MENU_UPDATE = 1
        const val MENU_DELETE = 2
    }
}
