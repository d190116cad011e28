/*
 * Inflates the account page and binds itself as the layout's self. Each request call passes one of
 * the Request values on to the requests channel for the activity to handle. setAccount and
 * setVersion only push texts and flags into the binding.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import com.github.kr328.clash.design.databinding.ActivityProfileBinding
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root

/**
 * The account page: the account's texts and the buttons that lead to the other account screens.
 */
class ProfileDesign(context: Context) : Design<ProfileDesign.Request>(context) {
    /**
     * Inflated without attaching to a parent; root exposes its view.
     */
    val binding = ActivityProfileBinding
        .inflate(context.layoutInflater, context.root, false)

    override val root: View
        get() = binding.root

    init {
        // Gives the layout access to this design, such as its request method.
        binding.self = this

        binding.activityBarLayout.applyFrom(context)
    }

    /**
     * progress is the share of the traffic used, 0..100. A device account shows Bind instead of
     * Logout.
     */
    fun setAccount(
        email: String,
        planName: String,
        planTime: String,
        usage: String,
        progress: Int,
        isDeviceAccount: Boolean
    ) {
        binding.accountEmail = email
        binding.accountPlanname = planName
        binding.accountPlantime = planTime
        binding.accountPlanuseinfo = usage
        binding.accountProgressValue = progress
        binding.setIsDeviceAccount(isDeviceAccount)
    }

    fun setVersion(versionName: String) {
        // The name gets a "v" prefix, so "1.2" shows as v1.2.
        binding.textVersion.text = "当前版本：v$versionName"
    }

    fun request(request: Request) {
        // trySend never suspends; when the channel cannot take the request it fails, and the
        // result is ignored here.
        requests.trySend(request)
    }

    enum class Request {
        OpenBuyPlan,
        OpenMyOrders,
        OpenMyInvites,
        OpenMyGongdan,
        OpenCustomView,
        OpenGSettings,
        OpenCustomViewIPtest,
        OpenCustomViewSpeed,
        OpenLogout,
        OpenBindAccount,
        OpenQRCode,
    }
}
