/*
 * Describes one invite code entry; every field is nullable, so any of them may be missing.
 */
package com.github.kr328.clash.network

data class InviteCode(
    val code: String?,
    val created_at: Int?,
    val pv: Int?,
    val status: Boolean?,
    val updated_at: Int?,
    val user_id: Int?
)
