/*
 * Adds one styled text view to the page content, with tappable links and 1.2 times line spacing.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.github.kr328.clash.design.util.getHtml
import com.github.kr328.clash.design.util.getPixels

/**
 * The help page: the HTML text of R.string.help_content.
 */
class HelpDesign(context: Context) : PageDesign(context) {
    init {
        // One pixel value pads all four sides of the text.
        val padding = context.getPixels(R.dimen.page_padding)

        content.addView(TextView(context, null, 0, R.style.Text_App_Value).apply {
            text = context.getHtml(R.string.help_content)
            // Needed so that links in the HTML react to taps.
            movementMethod = LinkMovementMethod.getInstance()
            setLineSpacing(0f, 1.2f)
            setPadding(padding, padding, padding, padding)
        })
    }
}
