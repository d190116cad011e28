/*
 * Gson body of getOrders: the user's orders under data.
 */
package com.github.kr328.clash.network

data class OrdersResponse(
    val data: List<OrderData>?
)
