/*
 * Gson-mapped body carrying a single base URL string, baseURL.
 */
package com.github.kr328.clash.network

data class VnnConfigResponse(
    val baseURL: String
)
