/*
 * Parses the string as HTML into styled text, with legacy mode separating blocks by blank lines.
 */
package com.github.kr328.clash.common.compat

import android.text.Spanned
import androidx.core.text.HtmlCompat

fun String.fromHtmlCompat(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
