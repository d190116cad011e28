/*
 * Keeps an in-memory list of log messages that only grows until it is cleared. append and clear
 * each change the list and send the matching fine-grained notification, so a new row animates in
 * without the others being rebound. Binding hands each LogMessage to the data-binding layout and
 * flushes it at once.
 */
package com.github.kr328.clash.design.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.kr328.clash.core.model.LogMessage
import com.github.kr328.clash.design.databinding.AdapterLogMessageBinding
import com.github.kr328.clash.design.util.layoutInflater

/**
 * The captured log messages (adapter_log_message), oldest first.
 */
class LogMessageAdapter(private val context: Context) :
    RecyclerView.Adapter<LogMessageAdapter.Holder>() {
    class Holder(val binding: AdapterLogMessageBinding) : RecyclerView.ViewHolder(binding.root)

    private val backing = mutableListOf<LogMessage>()

    /**
     * Only the new last position is notified; for example, the fourth message is inserted at
     * position 3.
     */
    fun append(message: LogMessage) {
        backing.add(message)

        notifyItemInserted(backing.size - 1)
    }

    fun clear() {
        // The size must be read before clearing, because afterwards it is 0. With three messages
        // this removes positions 0 to 2, and an empty list sends a zero-length removal.
        val count = backing.size

        backing.clear()

        notifyItemRangeRemoved(0, count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(AdapterLogMessageBinding.inflate(context.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.message = backing[position]
        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous message.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = backing.size
}
