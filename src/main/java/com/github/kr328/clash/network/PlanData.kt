package com.github.kr328.clash.network

/**
 * Prices are in cents, null where the plan does not offer that period; transfer_enable is in GB.
 */
data class PlanData(
    val id: Int?,
    val name: String?,
    val content: String?,
    val transfer_enable: Long?,
    val month_price: Int?,
    val quarter_price: Int?,
    val half_year_price: Int?,
    val year_price: Int?,
    val onetime_price: Int?
)
