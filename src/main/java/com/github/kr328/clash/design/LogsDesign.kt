/*
 * Shows the log list and lets any coroutine add or clear entries; both methods switch to the main
 * thread before they touch the adapter.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.design.adapter.LogMessageAdapter
import com.github.kr328.clash.design.databinding.DesignLogsBinding
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The engine's log messages captured since StartLogcat; DeleteAll empties the list. Both
 * requests come from the layout's buttons.
 */
class LogsDesign(context: Context) : Design<LogsDesign.Request>(context) {
    /**
     * Objects rather than enum values, so each request has a single instance.
     */
    sealed class Request {
        object DeleteAll : Request()
        object StartLogcat : Request()
    }

    private val binding = DesignLogsBinding
        .inflate(context.layoutInflater, context.root, false)
    private val adapter = LogMessageAdapter(context)

    override val root: View
        get() = binding.root

    init {
        binding.self = this

        binding.activityBarLayout.applyFrom(context)

        binding.recyclerList.layoutManager = LinearLayoutManager(context)
        binding.recyclerList.adapter = adapter
    }

    /**
     * Adds message at the end; the list follows it when it was showing the end already.
     */
    suspend fun appendMessage(message: LogMessage) {
        withContext(Dispatchers.Main) {
            // canScrollVertically(1) is false only at the bottom, so it must be checked before the
            // append grows the list.
            val following = !binding.recyclerList.canScrollVertically(1)

            adapter.append(message)

            if (following)
                // The new message is the last item; with 10 items, for example, this scrolls to
                // position 9.
                binding.recyclerList.scrollToPosition(adapter.itemCount - 1)
        }
    }

    suspend fun clearMessages() {
        withContext(Dispatchers.Main) {
            // Runs on the main thread like appendMessage, so the adapter is only ever changed
            // there.
            adapter.clear()
        }
    }
}
