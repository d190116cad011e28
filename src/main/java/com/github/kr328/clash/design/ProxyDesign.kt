/*
 * Shows one proxy group and reports user actions as Request values. The activity answers through
 * patchGroups, showGroup or showEmpty, and toggles the test state with setUrlTesting. The group
 * menu is built from the names last passed to patchGroups, with each item's id being its index in
 * that list, which maps a click back to a name. Both showGroup and showEmpty stop the
 * pull-to-refresh spinner, so a Reload is expected to end in one of them.
 */
package com.github.kr328.clash.design

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.design.adapter.ProxyAdapter
import com.github.kr328.clash.design.databinding.DesignProxyBinding
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.design.util.DelayProcessor
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The proxies of one group. The group is chosen from the menu button, a tap on a proxy selects
 * it, pull to refresh reloads, and the delay test is started from the bar or the floating button.
 */
class ProxyDesign(context: Context) : Design<ProxyDesign.Request>(context) {
    sealed class Request {
        object Reload : Request()
        object UrlTest : Request()
        /**
         * SelectGroup names a group; Select names a proxy within the shown group.
         */
        data class SelectGroup(val name: String) : Request()
        data class Select(val name: String) : Request()
    }

    private val binding = DesignProxyBinding
        .inflate(context.layoutInflater, context.root, false)
    /**
     * A row tap sends the tapped proxy's name.
     */
    private val adapter = ProxyAdapter(context) {
        requests.trySend(Request.Select(it.name))
    }
    /**
     * Names the group menu offers; patchGroups replaces the whole list.
     */
    private var groupNames: List<String> = emptyList()

    override val root: View
        get() = binding.root

    init {
        binding.self = this

        binding.activityBarLayout.applyFrom(context)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // The spinner keeps running until showGroup or showEmpty clears it.
        binding.baseSwipeRefreshLayout.setOnRefreshListener {
            requests.trySend(Request.Reload)
        }

        binding.menuView.setOnClickListener {
            showGroupMenu(it)
        }
    }

    /**
     * Called by the layout's delay test button and floating button.
     */
    fun requestUrlTesting() {
        requests.trySend(Request.UrlTest)
    }

    /**
     * The groups the menu button offers.
     */
    suspend fun patchGroups(names: List<String>) {
        withContext(Dispatchers.Main) {
            groupNames = names
        }
    }

    /**
     * Shows the proxies of group name; now's proxy gets the check. An empty group shows the
     * empty view.
     */
    suspend fun showGroup(name: String, group: ProxyGroup) {
        withContext(Dispatchers.Main) {
            // The title view is looked up by id inside the bar; if it is not found, no title is
            // set.
            binding.activityBarLayout.findViewById<TextView>(R.id.activity_bar_title_view)?.text = name

            // A proxy is selected when its name equals group.now. The " ms" suffix is added only
            // to a non-empty delay text, so an empty text stays empty instead of becoming " ms".
            adapter.patchDataSet(group.proxies.map {
                ProxyAdapter.Item(
                    proxy = it,
                    selected = it.name == group.now,
                    delayText = DelayProcessor.processDelayText(it.delay).let { text ->
                        if (text.isEmpty()) "" else "$text ms"
                    },
                )
            })

            if (group.proxies.isEmpty())
                showEmptyView("该代理组没有节点")
            else
                binding.emptyView.visibility = View.GONE

            // Ends a pull-to-refresh started for Reload.
            binding.baseSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Clears the list and shows message instead, e.g. while the service is stopped.
     */
    suspend fun showEmpty(message: String) {
        withContext(Dispatchers.Main) {
            // Puts back the activity's own title in place of a group name; a context that is not
            // an activity gives a null title.
            binding.activityBarLayout.findViewById<TextView>(R.id.activity_bar_title_view)?.text =
                (context as? Activity)?.title

            // The list is emptied so the previous group's rows do not remain under the message.
            adapter.patchDataSet(emptyList())

            showEmptyView(message)

            binding.baseSwipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * While the delay test runs its progress replaces the test icon and the buttons are disabled.
     */
    suspend fun setUrlTesting(testing: Boolean) {
        withContext(Dispatchers.Main) {
            // The icon and the progress swap visibility, and both test buttons are disabled so
            // they take no clicks while a test runs.
            binding.urlTestView.visibility = if (testing) View.GONE else View.VISIBLE
            binding.urlTestProgressView.visibility = if (testing) View.VISIBLE else View.GONE
            binding.urlTestLayout.isEnabled = !testing
            binding.urlTestFloatView.isEnabled = !testing
        }
    }

    private fun showEmptyView(message: String) {
        binding.emptyView.text = message
        binding.emptyView.visibility = View.VISIBLE
    }

    private fun showGroupMenu(anchor: View) {
        // With no groups the menu would be empty, so a short toast is shown instead.
        if (groupNames.isEmpty()) {
            // The toast is shown from a coroutine launched on this design.
            launch { showToast("没有可选择的代理组", ToastDuration.Short) }

            return
        }

        PopupMenu(context, anchor).apply {
            // Each item's id and order are its index, which the click handler uses to look the
            // name up in groupNames.
            groupNames.forEachIndexed { index, name ->
                menu.add(0, index, index, name)
            }

            setOnMenuItemClickListener {
                requests.trySend(Request.SelectGroup(groupNames[it.itemId]))

                true
            }
        }.show()
    }
}
