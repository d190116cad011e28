/*
 * Starts or stops TunService from any Context. When consent is returned, the caller must show it
 * and call startClashService again once the user agrees, because nothing was started.
 */
package com.github.kr328.clash.util

import android.content.Context
import android.content.Intent
import android.net.VpnService
import com.github.kr328.clash.service.TunService

/**
 * Returns the VPN consent intent when Android still needs the user's consent; otherwise starts
 * the service and returns null.
 */
fun Context.startClashService(): Intent? {
    val consent = VpnService.prepare(this)
    if (consent != null) return consent

    startService(Intent(this, TunService::class.java))

    return null
}

fun Context.stopClashService() {
    stopService(Intent(this, TunService::class.java))
}
