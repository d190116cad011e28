/*
 * The shared status, message and data answer, plus a parser for failed Retrofit responses.
 */
package com.github.kr328.clash.network

import com.google.gson.Gson
import retrofit2.Response

/**
 * The common answer: data is what the call returns (a trade number, a payment URL, true), message
 * the server's reason on failure.
 */
data class PublicResponse(
    val status: String?,
    val message: String?,
    val data: Any?
)

/**
 * The panel's answer in the body of a failed response; null when there is none or it is not JSON.
 */
fun Response<*>?.errorResponse(): PublicResponse? {
    return try {
        // An error body can be consumed only once, so a second call on the same response fails
        // here and gives null.
        this?.errorBody()?.string()?.let { Gson().fromJson(it, PublicResponse::class.java) }
    } catch (e: Exception) {
        null
    }
}
