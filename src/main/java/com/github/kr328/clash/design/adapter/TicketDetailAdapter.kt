/*
 * Shows a ticket's messages in two bubble layouts. getItemViewType picks mine or staff from is_me,
 * and onCreateViewHolder inflates the right or left binding for that type. onBindViewHolder then
 * pulls the same two text views out of whichever binding it got and fills them. RecyclerView
 * recycles holders only between rows of the same type, so a right bubble is never rebound as a
 * staff message.
 */
package com.github.kr328.clash.design.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.kr328.clash.design.databinding.ActivityItemMessageLeftBinding
import com.github.kr328.clash.design.databinding.ActivityItemMessageRightBinding
import com.github.kr328.clash.design.util.format
import com.github.kr328.clash.network.TicketMessage
import java.util.Date

/**
 * The messages of a ticket: the user's own (is_me) on the right, the staff's on the left.
 */
class TicketDetailAdapter(private val onClick: (TicketMessage) -> Unit) : ListDataAdapter() {
    override fun getItemViewType(position: Int): Int {
        // Only an explicit true counts as mine; a null or false is_me goes to the left layout.
        return if ((items[position] as TicketMessage).is_me == true) VIEW_TYPE_MINE else VIEW_TYPE_STAFF
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == VIEW_TYPE_MINE)
            Holder(ActivityItemMessageRightBinding.inflate(inflater, parent, false))
        else
            Holder(ActivityItemMessageLeftBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = items[position] as TicketMessage
        // The two bindings are separate classes with like-named fields, so each one is matched on
        // its own type to reach its views.
        val (messageView, timeView) = when (val binding = holder.binding) {
            is ActivityItemMessageRightBinding -> binding.messageTextView to binding.timeTextView
            is ActivityItemMessageLeftBinding -> binding.messageTextView to binding.timeTextView
            else -> return
        }

        messageView.text = message.message
        // created_at is in seconds and is scaled to milliseconds for Date. When it is null, the
        // time view is set to empty.
        timeView.text = message.created_at?.let { Date(it * 1000).format(timeView.context) }.orEmpty()
        holder.itemView.setOnClickListener { onClick(message) }
    }

    companion object {
        /**
         * These values only need to differ from each other.
         */
        private const val VIEW_TYPE_STAFF = 0
        private const val VIEW_TYPE_MINE = 1
    }
}
