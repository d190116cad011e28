/*
 * Binds TicketData rows into the shared subscription-row layout. The traffic view is reused for
 * the state text and the price view is hidden. The time shown is the last update, falling back to
 * creation, and a tap hands the ticket to onClick.
 */
package com.github.kr328.clash.design.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.kr328.clash.design.databinding.ActivityItemSubscriptionBinding
import com.github.kr328.clash.design.util.format
import com.github.kr328.clash.network.TicketData
import java.util.Date

/**
 * The user's tickets: subject, last update and state. A tap opens the conversation.
 */
class TicketsAdapter(private val onClick: (TicketData) -> Unit) : ListDataAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ActivityItemSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // setData must be given only TicketData here, or this cast throws.
        val ticket = items[position] as TicketData
        val binding = holder.binding as ActivityItemSubscriptionBinding
        val context = binding.root.context

        binding.nameTextView.text = ticket.subject
        binding.contentTextView.text = "更新时间：" +
            (ticket.updated_at ?: ticket.created_at)?.let { Date(it * 1000).format(context) }.orEmpty()
        // Status 0 is the only in-progress value; any other value shows as closed.
        binding.trafficTextView.text = if (ticket.status == 0) "处理中" else "已关闭"
        // Set on every bind, because tickets have no amount to show in this layout.
        binding.priceTextView.visibility = View.GONE
        binding.planitemFrameLayout.setOnClickListener { onClick(ticket) }
    }
}
