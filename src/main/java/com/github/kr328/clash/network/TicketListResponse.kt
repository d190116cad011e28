/*
 * Gson body of getTickets: the user's tickets, without their messages.
 */
package com.github.kr328.clash.network

data class TicketListResponse(
    val data: List<TicketData>?
)
