package com.github.kr328.clash.network

/**
 * The common answer: data is what the call returns (a trade number, a payment URL, true), message
 * the server's reason on failure.
 */
data class PublicResponse(
    val status: String?,
    val message: String?,
    val data: Any?
)
