/*
 * Gson body of getPlans: the purchasable plans under data.
 */
package com.github.kr328.clash.network

data class PlanResponse(
    val data: List<PlanData>?
)
