/*
 * Sends the device's default time zone id and raw offset in seconds to Clash at start, then again
 * after each time-zone-changed broadcast.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import android.content.Intent

import com.github.kr328.clash.core.Clash

import java.util.TimeZone

class TimeZoneModule(service: Service) : Module<Unit>(service) {
    override suspend fun run() {
        val channel = receiveBroadcast {
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }

        while (true) {
            val tz = TimeZone.getDefault()

            // rawOffset is in milliseconds and leaves out daylight saving; UTC+8 sends 28800.
            Clash.notifyTimeZoneChanged(tz.id, tz.rawOffset / 1000)

            channel.receive()
        }
    }
}
