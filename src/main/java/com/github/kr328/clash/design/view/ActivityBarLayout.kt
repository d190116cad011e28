/*
 * Builds the bar's back ImageView and title TextView in init, both toolbar_height tall and
 * vertically centred. The back button is a square at the start, and the title spans the width
 * between two margins of that height. The background and text colors are resolved from theme
 * attributes through resolveColor, which returns 0 when an attribute does not resolve.
 */
package com.github.kr328.clash.design.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.kr328.clash.design.R

/**
 * The bar at the top of a screen. It creates its own back button (R.id.activity_bar_close_view)
 * and title (R.id.activity_bar_title_view), which util.applyFrom wires to the activity, so layouts
 * never declare those two. Layouts add only extra actions as children, placed with
 * layout_gravity (e.g. "end|center_vertical") and a height of @dimen/toolbar_height. The bar wraps
 * its content, so a top padding (the status bar inset) grows it instead of squeezing the row.
 */
class ActivityBarLayout(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    init {
        // One dimension serves as the back button's side, the title's height and both title
        // margins.
        val height = resources.getDimensionPixelSize(R.dimen.toolbar_height)
        val iconPadding = resources.getDimensionPixelSize(R.dimen.toolbar_icon_padding)

        // Fills the bar only when the layout gives it no background of its own.
        if (background == null)
            // This runs after FrameLayout has applied the XML attributes, so a background set in
            // the layout is already present and is kept.
            setBackgroundColor(resolveColor(android.R.attr.colorBackground))

        addView(ImageView(context).apply {
            id = R.id.activity_bar_close_view
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_back))
            setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            contentDescription = context.getString(R.string.back)
            isClickable = true
            // Only clickability and focus are set here; no click listener is attached in this
            // class.
            isFocusable = true
        }, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))

        addView(TextView(context).apply {
            id = R.id.activity_bar_title_view
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(resolveColor(android.R.attr.textColorPrimary))
        }, LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.CENTER_VERTICAL).apply {
            // Leaves room for the back button at the start and for one action at the end.
            marginStart = height
            marginEnd = height
        })
    }

    private fun resolveColor(attr: Int): Int {
        val value = TypedValue()

        // When the attribute does not resolve, 0 is returned, which as a color is fully
        // transparent.
        if (!context.theme.resolveAttribute(attr, value, true))
            return 0

        // A color attribute may hold a plain color or point to a color state list.
        return if (value.resourceId != 0)
            ContextCompat.getColor(context, value.resourceId)
        else
            value.data
    }
}
