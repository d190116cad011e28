/*
 * Builds the order page for one plan and keeps the chosen billing period in step with the summary.
 * At start, each entry of the plan's price list becomes one clickable row, and the first entry is
 * chosen. choosePeriod then rewrites the summary bindings, stores the key in period and repaints
 * the rows. request puts SubmitOrder into the design's request channel.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.github.kr328.clash.design.databinding.ActivityConfigorderBinding
import com.github.kr328.clash.design.databinding.ActivityPlanItemBinding
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root
import com.github.kr328.clash.network.PlanData

/**
 * The order page of a plan: its name, traffic and periods (one activity_plan_item row each in
 * container, the first chosen). period is the chosen price field, null when the plan has none.
 */
class ConfigOrderDesign(context: Context, val plan: PlanData) : Design<ConfigOrderDesign.Request>(context) {
    val binding = ActivityConfigorderBinding
        .inflate(context.layoutInflater, context.root, false)

    /**
     * Pairs of key and amount; a list index equals its row index, which choosePeriod relies on.
     */
    private val prices = OrderFormat.prices(plan)

    var period: String? = null
        private set

    override val root: View
        get() = binding.root

    init {
        binding.self = this

        binding.activityBarLayout.applyFrom(context)

        binding.configorderPlanname = plan.name
        binding.configorderPlanname2 = plan.name
        binding.configorderPlantransfer = Constants.formatPlanTrafficInfo(plan.transfer_enable)

        prices.forEachIndexed { index, (key, cents) ->
            val item = ActivityPlanItemBinding.inflate(context.layoutInflater, binding.container, false)

            item.typeTextView.text = OrderFormat.periodLabel(key)
            item.amountTextView.text = OrderFormat.amount(cents)
            item.planitemFrameLayout.setOnClickListener { choosePeriod(index) }

            binding.container.addView(item.root)
        }

        // With no prices, nothing is chosen and period stays null.
        if (prices.isNotEmpty())
            choosePeriod(0)
    }

    fun choosePeriod(index: Int) {
        // index must lie within prices; any other value throws.
        val (key, cents) = prices[index]
        val label = OrderFormat.periodLabel(key)

        period = key

        binding.configorderPlantype = label
        binding.configorderPlantype2 = label
        binding.configorderPlanamount = OrderFormat.amount(cents)

        // Every row is repainted, so exactly one shows the selected border; for example, choosing
        // 1 of 3 marks row 1 only.
        for (i in 0 until binding.container.childCount) {
            binding.container.getChildAt(i).background = ContextCompat.getDrawable(
                context,
                if (i == index) R.drawable.card_border_selected else R.drawable.card_border
            )
        }
    }

    fun request(request: Request) {
        // trySend never suspends, so this can be called from a click handler.
        requests.trySend(request)
    }

    enum class Request {
        SubmitOrder,
    }
}
