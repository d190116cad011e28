/*
 * Turns an elapsed time into relative text from string resources, using the first unit whose count
 * is below the next threshold. Every count truncates: 90 minutes, or 5,400,000 ms, gives minutes
 * 90, hours 1 and days 0, so it reads as one hour ago. Similarly, 45 days reads as one month.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import com.github.kr328.clash.design.R
import java.util.concurrent.TimeUnit

/**
 * How long ago something happened, from the elapsed milliseconds: "刚刚" under a minute, then
 * minutes, hours, days, months (30 days) and years (365 days). A negative interval (clock skew)
 * counts as "刚刚".
 */
fun Long.elapsedIntervalString(context: Context): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val days = TimeUnit.MILLISECONDS.toDays(this)

    return when {
        minutes < 1 -> context.getString(R.string.just_now)
        hours < 1 -> context.getString(R.string.format_minutes_ago, minutes)
        days < 1 -> context.getString(R.string.format_hours_ago, hours)
        days < 30 -> context.getString(R.string.format_days_ago, days)
        days < 365 -> context.getString(R.string.format_months_ago, days / 30)
        else -> context.getString(R.string.format_years_ago, days / 365)
    }
}
