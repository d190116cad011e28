package com.github.kr328.clash.network

/**
 * period is the price field's name, e.g. month_price.
 */
data class SaveOrderRequest(
    val plan_id: Int,
    val period: String
)
