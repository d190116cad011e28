/*
 * Loops on the design's login requests until one succeeds. Each attempt checks the inputs locally,
 * then calls requestLogin through safeApiRequestCall while the design shows its logging-in state.
 * A failure shows a message and waits for the next request. A success stores the email, token and
 * auth data and restarts the task at the main screen.
 */
package com.github.kr328.clash

import android.content.Intent
import com.github.kr328.clash.common.util.intent
import com.github.kr328.clash.design.LoginDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.errorResponse
import com.github.kr328.clash.network.safeApiRequestCall
import kotlinx.coroutines.isActive

/**
 * Manual login with email and password. A successful login is stored the way the automatic login
 * stores it, then the main screen opens and this screen ends.
 */
class LoginActivity : BaseActivity<LoginDesign>() {
    override suspend fun main() {
        val design = LoginDesign(this)

        setContentDesign(design)

        while (isActive) {
            // Only the design's requests are read here, so activity events stay queued in the
            // channel.
            when (design.requests.receive()) {
                // Returning ends main(); by then login has already finished the activity.
                LoginDesign.Request.Login -> if (login(design)) return
            }
        }
    }

    /**
     * Returns true once the login is stored and the main screen is opened.
     */
    private suspend fun login(design: LoginDesign): Boolean {
        val email = design.email
        val password = design.password

        // Email is checked before password, so with both empty only the email message shows.
        when {
            email.isEmpty() -> {
                design.showMessage("请输入邮箱")
                return false
            }
            password.isEmpty() -> {
                design.showMessage("请输入密码")
                return false
            }
        }

        // Clears the previous error before the new attempt.
        design.showMessage(null)
        design.setLoggingIn(true)

        val apiService = ApiClient.retrofit.create(ApiService::class.java)
        val response = safeApiRequestCall { requestLogin(apiService, email, password) }
        val body = response?.body()
        val data = body?.data

        // Fails unless the body reports status success and carries data; an HTTP 200 with another
        // status still counts as a failure.
        if (response == null || !response.isSuccessful || body?.status != "success" || data == null) {
            design.setLoggingIn(false)
            design.showMessage(
                when {
                    response == null -> "网络连接失败，请稍后重试"
                    // A refused login may come as an error status with the reason in the error body.
                    else -> (body?.message ?: response.errorResponse()?.message).takeUnless { it.isNullOrEmpty() } ?: "登录失败"
                }
            )
            return false
        }

        PreferenceManager.loginemail = email
        // A missing token or auth data is stored as an empty string rather than skipped.
        PreferenceManager.loginToken = data.token ?: ""
        PreferenceManager.loginauthData = data.auth_data ?: ""
        PreferenceManager.isLoginin = true

        // NEW_TASK with CLEAR_TASK drops every screen of the task, so going back from the main
        // screen cannot return here.
        startActivity(
            MainActivity::class.intent
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()

        return true
    }
}
