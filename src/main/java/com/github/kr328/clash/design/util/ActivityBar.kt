/*
 * Connects an activity bar's close button to the hosting activity's back action and copies the
 * activity title into the bar's title view.
 */
package com.github.kr328.clash.design.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.github.kr328.clash.design.R
import com.github.kr328.clash.design.view.ActivityBarLayout

fun ActivityBarLayout.applyFrom(context: Context) {
    // Non-activity contexts leave the bar untouched, and missing child views are skipped.
    if (context !is Activity)
        return

    findViewById<ImageView>(R.id.activity_bar_close_view)?.setOnClickListener {
        context.onBackPressed()
    }

    // The title is read once here, so later title changes do not reach the bar.
    findViewById<TextView>(R.id.activity_bar_title_view)?.text = context.title
}
