/*
 * Data-binding adapter for android:minHeight on any view; fractional values are truncated, e.g.
 * 47.9 becomes 47.
 */
package com.github.kr328.clash.design.util

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter("android:minHeight")
fun bindMinHeight(view: View, minHeight: Float) {
    view.minimumHeight = minHeight.toInt()
}
