/*
 * Derives a stable device account from ANDROID_ID: the id is hashed, then the hex hash is split
 * into an email and a password.
 */
package com.github.kr328.clash.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.security.MessageDigest

/**
 * The device account: ANDROID_ID, its md5, and an email and password derived from that md5, so
 * one device always signs in to the same account.
 */
object DeviceIdUtil {
    @SuppressLint("HardwareIds")
    fun getDeviceUniqueId(context: Context): String {
        // A null result becomes an empty string.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun md5Encrypt(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
        // %02x pads each byte to two hex digits, so a 16-byte digest is always 32 characters; a
        // byte 0x0a gives 0a, not a.
        return digest.joinToString("") { "%02x".format(it) }
    }

    fun generateDeviceEmail(md5: String): String {
        // Takes the first 16 hex characters; the password uses the last 16, so for a full digest
        // the two halves never overlap.
        return "${md5.take(16)}@device.local"
    }

    fun generateDevicePassword(md5: String): String {
        return md5.takeLast(16)
    }
}
