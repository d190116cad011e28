/*
 * Shows the user's subscription URL as a QR code and saves it to the gallery on request. main
 * resolves the URL once through subscriptionUrl, renders the bitmap off the main thread with
 * createQRCode, and keeps that one bitmap for the page's life. The Save request hands it to
 * saveQRCode on the IO dispatcher. A missing URL leaves the bitmap null, which both the opening
 * toast and the Save branch check.
 */
package com.github.kr328.clash

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.github.kr328.clash.design.PreferenceManager
import com.github.kr328.clash.design.QRCodeDesign
import com.github.kr328.clash.design.network.APIGlobalObject
import com.github.kr328.clash.design.ui.ToastDuration
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * The subscription URL as a QR code; Save stores the image as a PNG.
 */
class QRCodeActivity : BaseActivity<QRCodeDesign>() {
    override suspend fun main() {
        val design = QRCodeDesign(this)

        setContentDesign(design)

        val url = subscriptionUrl()
        // A null or empty URL skips encoding, so no code is drawn and Save later gives the same
        // missing-URL toast.
        val bitmap = if (url.isNullOrEmpty()) null else withContext(Dispatchers.Default) {
            createQRCode(url, QR_SIZE)
        }

        if (bitmap == null)
            design.showToast("暂无订阅地址", ToastDuration.Long)

        design.setQRCode(bitmap)

        while (isActive) {
            select<Unit> {
                // Events are taken and ignored: the page depends only on the bitmap built above.
                events.onReceive { }
                design.requests.onReceive {
                    when (it) {
                        QRCodeDesign.Request.Save -> {
                            if (bitmap == null) {
                                design.showToast("暂无订阅地址", ToastDuration.Short)
                            } else {
                                val saved = withContext(Dispatchers.IO) {
                                    saveQRCode(this@QRCodeActivity, bitmap)
                                }

                                design.showToast(
                                    if (saved) "二维码已保存到相册" else "保存失败",
                                    ToastDuration.Short
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The subscription URL fetched in this process, else the cached one, else the last imported.
     */
    private fun subscriptionUrl(): String? {
        // Tries three sources in order; ifEmpty turns an empty stored URL into null, so the result
        // is never an empty string.
        return APIGlobalObject.subData?.subscribe_url ?: cachedSubscription()?.subscribe_url
            ?: PreferenceManager.loginsubscribe_url.ifEmpty { null }
    }

    private companion object {
        const val QR_SIZE = 600
    }
}

/**
 * content as a black-on-white QR code of size × size pixels.
 */
fun createQRCode(content: String, size: Int): Bitmap {
    // UTF-8 lets non-ASCII URLs encode, and MARGIN 1 keeps only a one-module border around the
    // code.
    val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
    val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
    // Row-major fill: index i maps to x = i % width and y = i / width, so with width 600, i = 601
    // is pixel (1, 1).
    val pixels = IntArray(matrix.width * matrix.height) { i ->
        if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
    }

    return Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
        // The stride equals the width because the array holds rows back to back with no padding.
        setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
    }
}

/**
 * Stores bitmap as a PNG: in the shared Pictures collection on Android 10+, else in the app's own
 * pictures directory. Returns whether it was written.
 */
fun saveQRCode(context: Context, bitmap: Bitmap): Boolean {
    // The millisecond timestamp keeps file names distinct between saves.
    val name = "qrcode_${System.currentTimeMillis()}.png"

    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // A null URI means the media store refused the entry, which counts as not written.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false

            // compress reports whether it succeeded, and a null stream falls through to false.
            context.contentResolver.openOutputStream(uri)?.use {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            } ?: false
        } else {
            // Null when shared storage is unavailable; this app-specific directory needs no
            // storage permission.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return false

            FileOutputStream(File(dir, name)).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    } catch (e: Exception) {
        // Any I/O or media-store exception gives false instead of reaching the caller.
        false
    }
}
