package com.github.kr328.clash.network

/**
 * Sign-in, registration of a device account and binding share this body. invite_code, imei (the
 * md5 of the device id) and app_id (the package name) default to "" where the caller has none.
 */
data class LoginRequest(
    val email: String,
    val password: String,
    val code: String,
    val invite_code: String = "",
    val imei: String = "",
    val app_id: String = ""
)
