/*
 * Helpers that turn dates, epoch milliseconds, profile types, byte counts and progress values into
 * display text. The date formats use the device's default locale and build a new SimpleDateFormat
 * on each call, so no formatter is shared. Byte sizes use Locale.ROOT, so the decimal separator is
 * a dot whatever the device locale. Profile type names come from string resources through the
 * given context.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import com.github.kr328.clash.design.R
import com.github.kr328.clash.service.model.Profile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a date as "yyyy-MM-dd", a time of day as "HH:mm:ss" (or "hh:mm:ss a" when the device
 * uses the 12-hour clock), or both. A null date, or asking for neither part, gives "".
 */
fun Date?.format(
    context: Context,
    includeDate: Boolean = true,
    includeTime: Boolean = true,
): String {
    if (this == null)
        return ""

    // The pattern follows the user's 12- or 24-hour setting as read from the context at call time.
    val time = if (android.text.format.DateFormat.is24HourFormat(context)) "HH:mm:ss" else "hh:mm:ss a"
    val pattern = when {
        includeDate && includeTime -> "yyyy-MM-dd $time"
        includeDate -> "yyyy-MM-dd"
        includeTime -> time
        else -> return ""
    }

    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}

/**
 * Epoch milliseconds as a day, e.g. "2025-03-01".
 */
fun Long.toDateStr(): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(this))
}

/**
 * The user-facing name of a profile type. A null type gives "".
 */
fun Profile.Type?.toString(context: Context): String {
    return when (this) {
        Profile.Type.File -> context.getString(R.string.profile_type_file)
        Profile.Type.Url -> context.getString(R.string.profile_type_url)
        Profile.Type.External -> context.getString(R.string.profile_type_external)
        null -> ""
    }
}

/**
 * A byte count in binary units with two decimals, e.g. 1536 gives "1.50 KiB"; below 1 KiB the
 * plain count is shown, e.g. "512 B".
 */
fun Long.toBytesString(): String {
    val units = arrayOf("KiB", "MiB", "GiB", "TiB", "PiB")

    if (this < 1024)
        return "$this B"

    var value = this / 1024.0
    var unit = 0

    // For example, 1073741824 gives 1048576.0, then 1024.0 at MiB, then 1.0 at GiB, so the result
    // is "1.00 GiB". Values beyond PiB stay in PiB.
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }

    return String.format(Locale.ROOT, "%.2f %s", value, units[unit])
}

/**
 * A per-mille share (used / total × 1000) as a progress value for a bar whose max is 1000,
 * clamped to 0..1000.
 */
fun Long.toProgress(): Int {
    // For example, 1500 becomes 1000, -3 becomes 0 and 420 stays 420. The clamp keeps toInt
    // lossless.
    return coerceIn(0, 1000).toInt()
}
