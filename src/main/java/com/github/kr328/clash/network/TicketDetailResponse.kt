/*
 * Gson body of getTicketsByTID: one ticket with its messages.
 */
package com.github.kr328.clash.network

data class TicketDetailResponse(
    val data: TicketData?
)
