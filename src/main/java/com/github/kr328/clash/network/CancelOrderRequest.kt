/*
 * Holds the trade_no string naming the order that a cancel call refers to.
 */
package com.github.kr328.clash.network

data class CancelOrderRequest(
    val trade_no: String
)
