/*
 * Binds an email/password account, with an optional invitation code, to the session whose token is
 * already stored, then reports the outcome. main prepares preferences, the API service and the
 * design, then wires the click handlers. The bind button runs performBindAccount, which checks the
 * input, hides the keyboard, shows a loading dialog and sends the request on the IO dispatcher. A
 * response carrying data goes to handleBindSuccess, which stores the new token, clears cached
 * subscription data and finishes with RESULT_OK. Any other outcome becomes a toast built from a
 * chain of fallbacks for the error text.
 */
package com.github.kr328.clash

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.github.kr328.clash.common.util.DeviceIdUtil
import com.github.kr328.clash.design.BindAccountDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.ui.DayNight
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.LoginRequest
import com.github.kr328.clash.network.LoginResponse
import com.github.kr328.clash.network.safeApiRequestCall
import com.github.kr328.clash.utity.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.create

class BindAccountActivity : BaseActivity<BindAccountDesign>() {
    companion object {
        /**
         * The intent carries no extras; callers learn the outcome only through the result set in
         * handleBindSuccess.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, BindAccountActivity::class.java)
        }
    }

    /**
     * Assigned in main before any click handler is attached, so handlers never see it
     * uninitialized.
     */
    internal lateinit var apiService: ApiService
    /**
     * Starts false to match a hidden password field; the toggle flips it before choosing the input
     * type and icon.
     */
    private var isPasswordVisible = false
    private var dayNight: DayNight = DayNight.Day

    override suspend fun main() {
        // Must run first, because performBindAccount and handleBindSuccess read and write
        // PreferenceManager properties.
        PreferenceManager.init(this)
        apiService = ApiClient.retrofit.create()
        val design = BindAccountDesign(this)
        setContentDesign(design)
        // Runs after setContentDesign so getDesign() can return the design; every lookup below
        // uses safe calls, so a null design leaves the buttons without listeners.
        setupClickListeners()
    }

    private fun setupClickListeners() {
        getDesign()?.binding?.bindTogglePasswordVisibility?.setOnClickListener {
            isPasswordVisible = !isPasswordVisible
            if (isPasswordVisible) {
                // 显示密码
                getDesign()?.binding?.bindPasswordEditText?.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                getDesign()?.binding?.bindTogglePasswordVisibility?.setImageResource(R.drawable.ic_visibility_24px)
            } else {
                // 隐藏密码
                getDesign()?.binding?.bindPasswordEditText?.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                getDesign()?.binding?.bindTogglePasswordVisibility?.setImageResource(R.drawable.ic_visibility_off_24px)
            }
            // 保持光标在文本末尾
            getDesign()?.binding?.bindPasswordEditText?.setSelection(getDesign()?.binding?.bindPasswordEditText?.text?.length ?: 0)
        }

        getDesign()?.binding?.bindLoginButton?.setOnClickListener {
            performBindAccount()
        }

        getDesign()?.binding?.bindCancelButton?.setOnClickListener {
            finish()
        }
    }

    private fun performBindAccount() {
        val email = getDesign()?.binding?.bindEmailEditText?.text?.toString() ?: ""
        val password = getDesign()?.binding?.bindPasswordEditText?.text?.toString() ?: ""
        val inviteId = getDesign()?.binding?.bindInvitationCodeEditText?.text?.toString() ?: ""

        // 生成设备唯一ID
        val deviceUniqueIdStr = DeviceIdUtil.md5Encrypt(DeviceIdUtil.getDeviceUniqueId(this))

        // Only email and password are required, and the invitation code may be empty; nothing is
        // trimmed, so a field holding only spaces passes this check.
        if (email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "请输入邮箱和密码", Toast.LENGTH_SHORT).show()
            return
        }

        // 隐藏软键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(getDesign()?.binding?.bindPasswordEditText?.windowToken, 0)

        // 显示加载动画
        LoadingDialog.show(this, "正在绑定账号...")

        // Starts on Main so the toasts and the dialog run on the UI thread; withContext moves only
        // the request onto IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    // The result is nullable, so the checks below treat a null response as a
                    // failure and send it to the else branch.
                    safeApiRequestCall {
                        val loginRequest = LoginRequest(
                            email,
                            password,
                            "",
                            inviteId,
                            deviceUniqueIdStr,
                            this@BindAccountActivity.packageName
                        )
                        // 调用绑定接口，需要传递认证字段
                        val authField = PreferenceManager.loginauthData
                        // A missing token stops the request before it is sent; if this exception
                        // reaches the outer catch, its message becomes the toast text.
                        if (authField.isNullOrEmpty()) {
                            throw Exception("当前会话无效，请重新登录")
                        }
                        apiService.bindLoginUser("Bearer $authField",loginRequest)
                    }
                }

                // Success needs an HTTP 2xx status and a body with non-null data; a 2xx whose data
                // is null shows the body message or the fallback text.
                if (response?.isSuccessful == true) {
                    val body = response.body()
                    val data = body?.data
                    if (body != null && data != null) {
                        handleBindSuccess(body)
                    } else {
                        val errorMessage = body?.message ?: "绑定失败X"
                        Toast.makeText(this@BindAccountActivity, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // The error text is found in this order: the error body, kept only if it looks
                    // like a JSON object, then the raw body, then the HTTP status message.
                    var errorMessage: String? = response?.errorBody()?.string()
                    val code = response?.raw()?.code
                    // 只保留形如 JSON 对象的错误内容
                    if (!errorMessage.isNullOrEmpty() && !(errorMessage.startsWith("{") && errorMessage.endsWith("}"))) {
                        errorMessage = null
                    }

                    if (errorMessage.isNullOrEmpty()) {
                        try {
                            // A body whose class is named NoContentResponseBody is skipped, and
                            // any read failure is ignored, which leaves the text empty for the
                            // next fallback.
                            val rawBody = response?.raw()?.body?.takeUnless { it.javaClass.simpleName == "NoContentResponseBody" }?.string()
                            if (!rawBody.isNullOrEmpty()) {
                                errorMessage = rawBody
                            }
                        } catch (_: Exception) {}
                    }

                    if (errorMessage.isNullOrEmpty()) {
                        val rawMsg = response?.raw()?.message
                        if (!rawMsg.isNullOrEmpty()) {
                            errorMessage = rawMsg
                        }
                    }

                    var finalMessage: String? = null
                    var showLong = false
                    var fallbackMessage = "网络请求失败，请检查网络连接"

                    // For example, {"message":"used"} parses and gives a long toast "绑定失败：used".
                    // JSON without a message leaves finalMessage null, and the text changes the
                    // fallback to "绑定失败".
                    if (!errorMessage.isNullOrEmpty()) {
                        fallbackMessage = "绑定失败"
                        try {
                            val json = JSONObject(errorMessage)
                            val message = json.optString("message")
                            if (message.isNotEmpty()) {
                                finalMessage = "绑定失败：$message"
                                showLong = true
                            }
                        } catch (e: JSONException) {
                            val extracted = extractMessageFromJson(errorMessage)
                            if (extracted != null) {
                                finalMessage = "绑定失败：$extracted"
                            }
                            showLong = true
                        }
                    }

                    // The status table applies only when no message was extracted. For example, a
                    // 401 with the status text "Unauthorized" fails to parse, extracts nothing and
                    // shows "未授权，请重新登录" as a long toast. A null code gets fallbackMessage.
                    val toastMessage = finalMessage ?: when (code) {
                        400 -> "请求参数错误，请检查输入信息"
                        401 -> "未授权，请重新登录"
                        403 -> "权限不足"
                        404 -> "请求的资源不存在"
                        500 -> "服务器内部错误"
                        else -> fallbackMessage
                    }
                    Toast.makeText(this@BindAccountActivity, toastMessage, if (showLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
                }
                        } catch (e: Exception) {
                // Catches any exception thrown by the request or the response handling; the
                // activity stays open.
                Toast.makeText(this@BindAccountActivity, e.message?:"绑定失败error", Toast.LENGTH_SHORT).show()
                        }  finally {
                // Hides the dialog on every path, including success, where the activity has
                // already called finish.
                LoadingDialog.hide()
                        }
                    }
                }
    
    /**
     * Returns the first "message":"…" value in the text, or null if none is found or an exception
     * occurs. The pattern needs no space after the colon and stops at the first quote, so an
     * escaped quote cuts the value short. An empty value returns "", not null.
     */
    private fun extractMessageFromJson(text: String): String? {
        return try {
            val messagePattern = "\"message\":\"([^\"]*)\""
            val regex = Regex(messagePattern)
            val match = regex.find(text)
            
            if (match != null && match.groupValues.size > 1) {
                match.groupValues[1]
            } else {
                val startIndex = text.indexOf("\"message\":\"")
                if (startIndex != -1) {
                    val contentStart = startIndex + "\"message\":\"".length
                    val contentEnd = text.indexOf("\"", contentStart)
                    if (contentEnd != -1 && contentEnd > contentStart) {
                        text.substring(contentStart, contentEnd)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun handleBindSuccess(response: LoginResponse) {
        try {
            // Does nothing when data is null; the only caller passes a body whose data it has
            // already checked.
            response.data?.let { data ->
                // 保存认证数据
                data.auth_data?.let { authData ->
                    PreferenceManager.loginauthData = authData
                }

                // The email is read again from the field at this point, not taken from the value
                // sent in the request.
                val email = getDesign()?.binding?.bindEmailEditText?.text?.toString() ?: ""
                
                // Clears the cached subscription data, sets the cache timestamp to 0 and clears
                // the in-memory subData, dropping what was stored before the bind.
                PreferenceManager.cached_userSubscritedata = ""
                PreferenceManager.cached_data = ""
                PreferenceManager.cache_timestamp = 0L
                APIGlobalObject.subData = null
                
                if (email.isNotEmpty()) {
                    PreferenceManager.loginemail = email
                }

                Toast.makeText(this, "账号绑定成功", Toast.LENGTH_SHORT).show()
                
                // 设置返回结果并结束当前Activity
                setResult(RESULT_OK)
                // The result is set before finish so the calling activity receives RESULT_OK.
                finish()
            }
        } catch (e: Exception) {
            // A failure here shows the exception message; the activity stays open and no result is
            // set.
            Toast.makeText(this, "处理绑定结果失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
