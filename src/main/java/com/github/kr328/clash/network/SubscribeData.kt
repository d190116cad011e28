package com.github.kr328.clash.network

/**
 * u and d are the bytes uploaded and downloaded, transfer_enable the plan's byte limit (0 or null:
 * none), expired_at epoch seconds (0 or null: never).
 */
data class SubscribeData(
    val email: String?,
    val token: String?,
    val subscribe_url: String?,
    val plan_id: Int?,
    val u: Long,
    val d: Long,
    val transfer_enable: Long?,
    val expired_at: Long?,
    val plan: PlanData?
)
