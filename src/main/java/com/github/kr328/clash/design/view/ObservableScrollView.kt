/*
 * Extends ScrollView only to pass each vertical scroll position to one optional callback, which
 * can be replaced or cleared at any time.
 */
package com.github.kr328.clash.design.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports its scroll position, e.g. to raise the activity bar once the content
 * has scrolled under it.
 */
class ObservableScrollView(context: Context, attributeSet: AttributeSet?) :
    ScrollView(context, attributeSet) {

    /**
     * Called with the new vertical scroll offset in pixels after every scroll change.
     */
    var onScrollChangedListener: ((scrollY: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Runs after super, with t as the new top offset; horizontal movement is ignored.
        onScrollChangedListener?.invoke(t)
    }
}
