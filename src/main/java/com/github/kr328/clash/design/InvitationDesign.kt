/*
 * Fills the invitation page when asked and turns taps into requests or clipboard copies. The
 * caller supplies figures through setStat and codes through setCodes. The two buttons send NewCode
 * and ShareLink, while copying a code happens here and is confirmed with a toast.
 */
package com.github.kr328.clash.design

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.github.kr328.clash.design.databinding.ActivityInvitationBinding
import com.github.kr328.clash.design.databinding.ActivityInviteItemBinding
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root
import com.github.kr328.clash.network.InviteCode
import kotlinx.coroutines.launch

/**
 * The invitation page: the commission figures, the user's invite codes (each with a copy button),
 * and the buttons for a new code and for sharing the invite link.
 */
class InvitationDesign(context: Context) : Design<InvitationDesign.Request>(context) {
    val binding = ActivityInvitationBinding
        .inflate(context.layoutInflater, context.root, false)

    override val root: View
        get() = binding.root

    init {
        binding.self = this

        binding.activityBarLayout.applyFrom(context)

        binding.shareLinkButton.setOnClickListener { requests.trySend(Request.ShareLink) }
        binding.CreatenewInvitecodeButton.setOnClickListener { requests.trySend(Request.NewCode) }
    }

    /**
     * stat is the panel's list: registered invitees, total commission (cents), pending commission
     * (cents), commission rate (%), ... Missing entries count as 0.
     */
    fun setStat(stat: List<Int>?) {
        // For example, stat [5, 1250, 300, 10] shows 5 invitees and a 10% rate; a null stat gives
        // 0 for both the count and the rate.
        binding.inviteZhucenum = (stat?.getOrNull(0) ?: 0).toString()
        // A missing entry is passed on to OrderFormat.amount as null.
        binding.inviteZhucenumleiji = OrderFormat.amount(stat?.getOrNull(1))
        binding.inviteQuerenzhong = OrderFormat.amount(stat?.getOrNull(2))
        binding.inviteBili = "${stat?.getOrNull(3) ?: 0}%"
    }

    fun setCodes(codes: List<InviteCode>) {
        // Rows are cleared first, so each call replaces the list instead of adding to it.
        binding.container.removeAllViews()

        codes.forEach { code ->
            val item = ActivityInviteItemBinding.inflate(context.layoutInflater, binding.container, false)

            item.nameTextView.text = code.code
            // A null code copies an empty string.
            item.copyInvitecodeButton.setOnClickListener { copyCode(code.code ?: "") }

            binding.container.addView(item.root)
        }
    }

    fun copyCode(code: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("invite_code", code))

        // showToast suspends, so it runs in a coroutine launched from this plain method.
        launch { showToast("邀请码已复制：$code", ToastDuration.Short) }
    }

    enum class Request {
        NewCode,
        ShareLink,
    }
}
