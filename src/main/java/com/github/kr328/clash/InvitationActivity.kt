/*
 * Loads the invite data once into codes and the design, then serves requests in a loop. NewCode
 * asks the panel for a code and reloads everything on success. ShareLink builds the link from the
 * first non-empty code in codes and the stored config. Sharing therefore depends on the last
 * successful load.
 */
package com.github.kr328.clash

import android.content.Intent
import com.github.kr328.clash.design.InvitationDesign
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.InviteCode
import com.github.kr328.clash.network.errorResponse
import com.github.kr328.clash.network.safeApiRequestCall
import com.github.kr328.clash.utity.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import retrofit2.create

/**
 * Invitations: the commission figures and invite codes, a new code on request, and the invite
 * link (the config's mainregisterURL with the first code as its code parameter) shared through
 * the system's share sheet.
 */
class InvitationActivity : BaseActivity<InvitationDesign>() {
    /**
     * Holds the codes from the last successful load: empty until then, and unchanged when a reload
     * fails.
     */
    private var codes: List<InviteCode> = emptyList()

    override suspend fun main() {
        val design = InvitationDesign(this)

        setContentDesign(design)

        loadInvites(design)

        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive {
                    when (it) {
                        InvitationDesign.Request.NewCode -> createCode(design)
                        InvitationDesign.Request.ShareLink -> shareLink(design)
                    }
                }
            }
        }
    }

    private suspend fun loadInvites(design: InvitationDesign) {
        val response = withContext(Dispatchers.IO) {
            val apiService = ApiClient.retrofit.create<ApiService>()

            // Signed with the stored auth data; a null response means the call itself failed.
            safeApiRequestCall { apiService.getInvite(PreferenceManager.loginauthData) }
        }
        val data = response?.body()?.data

        // On any failure the previous codes and the shown figures stay as they were.
        if (response == null || !response.isSuccessful || data == null) {
            design.showToast("获取邀请信息失败", ToastDuration.Long)
            return
        }

        // A missing list counts as no codes, so shareLink then asks for a code first.
        codes = data.codes ?: emptyList()

        design.setStat(data.stat)
        design.setCodes(codes)
    }

    private suspend fun createCode(design: InvitationDesign) {
        LoadingDialog.show(this, "正在生成邀请码...")

        val response = withContext(Dispatchers.IO) {
            val apiService = ApiClient.retrofit.create<ApiService>()

            safeApiRequestCall { apiService.saveInvite(PreferenceManager.loginauthData) }
        }

        LoadingDialog.hide()

        // Only the HTTP status is checked; the new code is not read from this response but arrives
        // with the reload.
        if (response != null && response.isSuccessful) {
            design.showToast("已生成新的邀请码", ToastDuration.Short)
            // The reload replaces both the figures and codes.
            loadInvites(design)
        } else {
            val message = response.errorResponse()?.message

            design.showToast("生成邀请码失败：${message ?: "请求数据失败"}", ToastDuration.Long)
        }
    }

    private suspend fun shareLink(design: InvitationDesign) {
        // Codes that are null or empty are skipped; with an empty first code and a filled second
        // one, the second is shared.
        val code = codes.firstOrNull { !it.code.isNullOrEmpty() }?.code
        if (code == null) {
            design.showToast("请先生成邀请码", ToastDuration.Short)
            return
        }

        // A missing config and a blank URL both stop here with a toast.
        val registerURL: String? = PreferenceManager.getConfigFromPreferences(this)?.mainregisterURL
        if (registerURL.isNullOrBlank()) {
            design.showToast("暂无邀请链接地址", ToastDuration.Short)
            return
        }

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // The shared text is the register URL, then ?code= and the code.
            putExtra(Intent.EXTRA_TEXT, "$registerURL?code=$code")
        }

        // The chooser lets the user pick the app to share with; this screen stays open.
        startActivity(Intent.createChooser(intent, "分享邀请链接"))
    }
}
