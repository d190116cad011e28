/*
 * Gson body of getOrderdetail: one order, looked up by trade number.
 */
package com.github.kr328.clash.network

data class QueryOrderResponse(
    val data: OrderData?
)
