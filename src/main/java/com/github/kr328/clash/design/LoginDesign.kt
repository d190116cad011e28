/*
 * The button only sends Login; email and password are read from the fields each time they are
 * accessed. Both suspend setters switch to the main thread, so they may be called from any
 * coroutine.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.design.databinding.ActivityLoginBinding
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The manual login form: email, password, a message line and the login button.
 */
class LoginDesign(context: Context) : Design<LoginDesign.Request>(context) {
    val binding = ActivityLoginBinding
        .inflate(context.layoutInflater, context.root, false)

    override val root: View
        get() = binding.root

    val email: String
        get() = binding.loginEmailEdit.text.toString().trim()

    val password: String
        get() = binding.loginPasswordEdit.text.toString()

    init {
        binding.self = this

        // trySend does not suspend, so a tap never blocks the click handler.
        binding.loginButton.setOnClickListener { requests.trySend(Request.Login) }
    }

    /**
     * Shows message under the fields; null hides the line.
     */
    suspend fun showMessage(message: String?) {
        withContext(Dispatchers.Main) {
            binding.loginMessageText.text = message
            // GONE rather than INVISIBLE, so a hidden message takes no space.
            binding.loginMessageText.visibility = if (message == null) View.GONE else View.VISIBLE
        }
    }

    /**
     * The button is disabled while a login request runs.
     */
    suspend fun setLoggingIn(loggingIn: Boolean) {
        withContext(Dispatchers.Main) {
            binding.loginButton.isEnabled = !loggingIn
        }
    }

    enum class Request {
        Login,
    }
}
