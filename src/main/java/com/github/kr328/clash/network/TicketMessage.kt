package com.github.kr328.clash.network

/**
 * is_me is true for the user's own messages, false for the staff's; created_at is epoch seconds.
 */
data class TicketMessage(
    val id: Int?,
    val ticket_id: Int?,
    val is_me: Boolean?,
    val message: String?,
    val created_at: Long?
)
