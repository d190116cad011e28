/*
 * Calls the auto-register endpoint with a LoginRequest built from the arguments, with empty
 * strings in its third and fourth fields, and returns the raw Retrofit response.
 */
package com.github.kr328.clash

import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.LoginRequest
import com.github.kr328.clash.network.LoginResponse

import retrofit2.Response

private suspend fun tryAutoRegisterResponse(
    apiService: ApiService,
    email: String,
    password: String,
    imei: String,
    applicationId: String
): Response<LoginResponse> {
    return apiService.autoRegisterUser(LoginRequest(email, password, "", "", imei, applicationId))
}
