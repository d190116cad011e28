/*
 * Turns plan and order fields into display texts. prices lists the price fields a plan has set,
 * and periodLabel maps those field names to period labels. amount and statusText format an order's
 * total and state. The object holds no state beyond the fixed label map.
 */
package com.github.kr328.clash.design

import com.github.kr328.clash.network.PlanData
import java.util.Locale

/**
 * Texts of plans and orders: the periods a plan is sold for (its price fields), amounts in cents
 * and order states.
 */
object OrderFormat {
    /**
     * A linked map keeps insertion order. Lookups use the price field name, and names missing from
     * it fall through in periodLabel.
     */
    private val periods = linkedMapOf(
        "month_price" to "月付",
        "quarter_price" to "季付",
        "half_year_price" to "半年付",
        "year_price" to "年付",
        "onetime_price" to "一次性",
    )

    /**
     * The periods the plan offers, as (price field name, price in cents), in the order above.
     */
    fun prices(plan: PlanData): List<Pair<String, Int>> {
        // listOfNotNull drops each unset price, so a plan with only month and year prices gives
        // two pairs.
        return listOfNotNull(
            plan.month_price?.let { "month_price" to it },
            plan.quarter_price?.let { "quarter_price" to it },
            plan.half_year_price?.let { "half_year_price" to it },
            plan.year_price?.let { "year_price" to it },
            plan.onetime_price?.let { "onetime_price" to it },
        )
    }

    /**
     * An unknown period is shown as sent.
     */
    fun periodLabel(period: String?): String {
        // A null period misses the map and gives the empty string.
        return periods[period] ?: period ?: ""
    }

    /**
     * Cents as yuan with two decimals, e.g. 1990 gives "¥19.90"; null counts as 0.
     */
    fun amount(cents: Int?): String {
        // Dividing by 100.0 keeps the fraction, so 5 gives "¥0.05". Locale.ROOT keeps a dot as the
        // decimal mark whatever the device locale.
        return String.format(Locale.ROOT, "¥%.2f", (cents ?: 0) / 100.0)
    }

    /**
     * Maps the order state codes 0 to 3; any other value, or null, gives the unknown text.
     */
    fun statusText(status: Int?): String {
        return when (status) {
            0 -> "待支付"
            1 -> "开通中"
            2 -> "已取消"
            3 -> "已完成"
            else -> "未知"
        }
    }
}
