/*
 * Gson body of getSubscribe: the user's subscription state under data.
 */
package com.github.kr328.clash.network

data class SubscribeResponse(
    val data: SubscribeData
)
