/*
 * Installs a window-insets listener that maps system bar insets to the module's Insets, swapping
 * left and right into start and end for right-to-left layouts, and then requests a fresh dispatch
 * so current insets are reported too.
 */
package com.github.kr328.clash.design.util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.github.kr328.clash.design.ui.Insets

/**
 * Reports the system bars' insets of this view (in layout direction) whenever they change.
 */
fun View.setOnInsetsChangedListener(listener: (Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, compat ->
        val bars = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        val rtl = ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_RTL

        listener(
            Insets(
                start = if (rtl) bars.right else bars.left,
                top = bars.top,
                end = if (rtl) bars.left else bars.right,
                bottom = bars.bottom,
            )
        )

        // Returning compat unconsumed lets child views still receive the same insets.
        compat
    }

    ViewCompat.requestApplyInsets(this)
}
