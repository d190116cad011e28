/*
 * Holds a login result; Gson's SerializedName reads JSON key is_admin into isAdmin, while
 * auth_data keeps its own name.
 */
package com.github.kr328.clash.network

import com.google.gson.annotations.SerializedName

data class LoginData(
    val token: String?,
    @SerializedName("is_admin") val isAdmin: Boolean?,
    @SerializedName("auth_data") val auth_data: String?
)
