/*
 * Inflates the QR code page, shows the bitmap the activity passes in and sends Save when the
 * button is pressed. Saving is left to whoever handles the request.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.github.kr328.clash.design.databinding.ActivityQrcodeBinding
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root

/**
 * The subscription's QR code and the button that saves it.
 */
class QRCodeDesign(context: Context) : Design<QRCodeDesign.Request>(context) {
    val binding = ActivityQrcodeBinding
        .inflate(context.layoutInflater, context.root, false)

    override val root: View
        get() = binding.root

    init {
        binding.self = this

        binding.activityBarLayout.applyFrom(context)

        // Every click sends another Save request.
        binding.btnSaveQrcode.setOnClickListener { requests.trySend(Request.Save) }
    }

    fun setQRCode(bitmap: Bitmap?) {
        // A null bitmap clears the image.
        binding.qrcodeImage.setImageBitmap(bitmap)
    }

    enum class Request {
        Save,
    }
}
