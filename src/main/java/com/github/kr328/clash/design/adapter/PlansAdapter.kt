/*
 * Binds PlanData rows into the subscription-row layout. Each row shows the name, the HTML
 * description and the formatted traffic, plus a "from" price that is the lowest amount among the
 * plan's prices from OrderFormat. The click handler receives the plan bound to that row.
 */
package com.github.kr328.clash.design.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.kr328.clash.common.compat.fromHtmlCompat
import com.github.kr328.clash.design.Constants
import com.github.kr328.clash.design.OrderFormat
import com.github.kr328.clash.design.databinding.ActivityItemSubscriptionBinding
import com.github.kr328.clash.network.PlanData

/**
 * The plans on sale: name, description, traffic and the lowest price. A tap opens the order page.
 */
class PlansAdapter(private val onClick: (PlanData) -> Unit) : ListDataAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ActivityItemSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val plan = items[position] as PlanData
        val binding = holder.binding as ActivityItemSubscriptionBinding
        // prices yields pairs whose second value is an amount, so amounts 3000 and 1500 give 1500.
        // minOfOrNull returns null when the plan has no prices.
        val lowest = OrderFormat.prices(plan).minOfOrNull { it.second }

        binding.nameTextView.text = plan.name
        // The panel's descriptions may carry simple HTML.
        binding.contentTextView.text = plan.content?.fromHtmlCompat()?.trim()
        // Visibility is decided on the raw content before HTML conversion, so the view is hidden
        // only when the source string is null or whitespace.
        binding.contentTextView.visibility = if (plan.content.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.trafficTextView.text = "流量：${Constants.formatPlanTrafficInfo(plan.transfer_enable)}"
        // With no prices the text is emptied, rather than left over from a recycled row.
        binding.priceTextView.text = if (lowest != null) "${OrderFormat.amount(lowest)} 起" else ""
        binding.planitemFrameLayout.setOnClickListener { onClick(plan) }
    }
}
