/*
 * Wraps invite data with an untyped error, a message and a status string, all nullable.
 */
package com.github.kr328.clash.network

data class InviteResponse(
    val data: InviteData?,
    val error: Any?,
    val message: String?,
    val status: String?
)
