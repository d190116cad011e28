package com.github.kr328.clash.network

/**
 * status is "success" on success; message carries the server's reason otherwise.
 */
data class LoginResponse(
    val status: String?,
    val message: String?,
    val data: LoginData?
)
