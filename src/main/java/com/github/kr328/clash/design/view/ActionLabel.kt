package com.github.kr328.clash.design.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.github.kr328.clash.design.R

/**
 * A clickable row with one label, used for entries that open another page. The label is the usual
 * android:text; an icon may be given with android:drawableStart. Height, padding, text size and
 * the ripple come from the Widget.App.ActionLabel style, and attributes in the layout override
 * them.
 */
class ActionLabel(context: Context, attributeSet: AttributeSet?) :
    TextView(context, attributeSet, 0, R.style.Widget_App_ActionLabel)
