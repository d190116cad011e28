/*
 * Body of register; Gson sends each property name as a JSON key.
 */
package com.github.kr328.clash.network

data class RegisterRequest(
    val email: String,
    val password: String,
    val invite_code: String,
    val app_version_code: String,
    val email_code: String
)
