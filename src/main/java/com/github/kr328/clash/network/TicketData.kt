package com.github.kr328.clash.network

/**
 * status 0 = open, 1 = closed; message is filled only when one ticket is fetched.
 */
data class TicketData(
    val id: Int?,
    val subject: String?,
    val status: Int?,
    val created_at: Long?,
    val updated_at: Long?,
    val message: List<TicketMessage>?
)
