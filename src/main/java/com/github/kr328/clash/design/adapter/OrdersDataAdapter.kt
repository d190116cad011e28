/*
 * Binds OrderData rows into the shared subscription-row layout. Each row's title joins the plan
 * name and the period label, and the body shows the trade number and the creation time. The state
 * and amount texts come from OrderFormat, and the click handler captures the order bound to that
 * row.
 */
package com.github.kr328.clash.design.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.kr328.clash.design.OrderFormat
import com.github.kr328.clash.design.databinding.ActivityItemSubscriptionBinding
import com.github.kr328.clash.design.util.format
import com.github.kr328.clash.network.OrderData
import java.util.Date

/**
 * The user's orders: plan, trade number and creation time, state and amount. A tap opens the order.
 */
class OrdersDataAdapter(private val onClick: (OrderData) -> Unit) : ListDataAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ActivityItemSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // setData must be given only OrderData here, or this cast throws.
        val order = items[position] as OrderData
        // The cast holds because onCreateViewHolder always inflates this binding.
        val binding = holder.binding as ActivityItemSubscriptionBinding
        val context = binding.root.context

        // Null or empty parts are dropped, so a missing plan gives just the period label with no
        // stray " · " separator.
        binding.nameTextView.text = listOf(order.plan?.name, OrderFormat.periodLabel(order.period))
            .filter { !it.isNullOrEmpty() }
            .joinToString(" · ")
        // created_at is in seconds and Date expects milliseconds, so 90 becomes 90000. A null
        // created_at leaves nothing after the label.
        binding.contentTextView.text = "订单号：${order.trade_no}\n创建时间：" +
            order.created_at?.let { Date(it * 1000).format(context) }.orEmpty()
        binding.trafficTextView.text = OrderFormat.statusText(order.status)
        binding.priceTextView.text = OrderFormat.amount(order.total_amount)
        // The listener is set again on every bind, so a recycled row never opens the order it
        // showed before.
        binding.planitemFrameLayout.setOnClickListener { onClick(order) }
    }
}
