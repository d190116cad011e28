/*
 * Builds a page in code rather than from a bound layout: a coordinator holding a vertical column
 * with the activity bar over a scroll view that takes the remaining height. Subclasses add rows to
 * the scroll view's content column. The surface's insets are applied once at construction and
 * again on every surface property change. The side insets pad the whole root, the top inset pads
 * only the bar, and the bottom inset pads the scrolled content.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.Observable
import com.github.kr328.clash.design.ui.Insets
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.view.ActivityBarLayout

/**
 * A page built without a data-binding layout: the activity bar above a scrolling column that
 * subclasses fill through [content]. The window insets pad it like the bound screens.
 */
abstract class PageDesign(context: Context) : Design<Unit>(context) {
    /**
     * Subclasses add their rows here; it is the scroll view's only child, since a ScrollView holds
     * just one.
     */
    protected val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    private val activityBar = ActivityBarLayout(context, null)
    private val scroll = ScrollView(context).apply {
        // With clipping off, the bottom inset padding scrolls with the content instead of cutting
        // content off above it.
        clipToPadding = false
        addView(content, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))
    }

    final override val root: View = CoordinatorLayout(context).apply {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            addView(activityBar, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ))
            // Height 0 with weight 1 gives the scroll view all the height the bar leaves.
            addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))
    }

    init {
        activityBar.applyFrom(context)

        // Applied here first because the callback only fires on later changes.
        applyInsets(surface.insets)

        surface.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Any property change re-reads all four insets, not only the one that changed.
                applyInsets(surface.insets)
            }
        })
    }

    private fun applyInsets(insets: Insets) {
        root.setPaddingRelative(insets.start, 0, insets.end, 0)
        activityBar.setPaddingRelative(0, insets.top, 0, 0)
        scroll.setPaddingRelative(0, 0, 0, insets.bottom)
    }
}
