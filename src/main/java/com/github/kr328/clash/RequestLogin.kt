/*
 * Builds a login request from the given email and password, sends it through the supplied
 * ApiService and returns the raw Retrofit response unchanged.
 */
package com.github.kr328.clash

import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.LoginRequest
import com.github.kr328.clash.network.LoginResponse
import retrofit2.Response

suspend fun requestLogin(
    apiService: ApiService,
    email: String,
    password: String,
): Response<LoginResponse> {
    val loginRequest = LoginRequest(email, password, "")
    return apiService.loginUser(loginRequest)
}
