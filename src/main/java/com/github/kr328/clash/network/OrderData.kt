package com.github.kr328.clash.network

/**
 * total_amount is in cents; status 0 = unpaid, 1 = opening, 2 = cancelled, 3 = completed.
 * created_at is epoch seconds.
 */
data class OrderData(
    val trade_no: String,
    val plan_id: Int?,
    val period: String?,
    val total_amount: Int?,
    val status: Int?,
    val created_at: Long?,
    val plan: PlanData?
)
