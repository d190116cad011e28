/*
 * Pairs an order's trade_no with an integer method code, sent together for checkout.
 */
package com.github.kr328.clash.network

data class CheckoutrderRequest(
    val trade_no: String,
    val method: Int
)
