/*
 * Context helpers for the activity content root, HTML string resources, a layout inflater and
 * dimension sizes in pixels.
 */
package com.github.kr328.clash.design.util

import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.github.kr328.clash.common.compat.fromHtmlCompat

val Context.root: ViewGroup?
    get() = if (this is Activity) findViewById(android.R.id.content) else null

fun Context.getHtml(@StringRes id: Int): Spanned {
    return getString(id).fromHtmlCompat()
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.getPixels(@DimenRes id: Int): Int {
    // The dimension is converted to a whole number of pixels.
    return this.resources.getDimensionPixelSize(id)
}
