/*
 * Stores UI settings in a private SharedPreferences file named "ui". Every read and write of a
 * property goes straight to that file, so all UiStore instances see the same values.
 */
package com.github.kr328.clash.design

import android.content.Context

/**
 * Settings of the app's own screens.
 */
class UiStore(context: Context) {
    /**
     * Using applicationContext keeps the store from holding on to an Activity that was passed in
     * as the context.
     */
    private val preferences = context.applicationContext
        .getSharedPreferences("ui", Context.MODE_PRIVATE)

    /**
     * Reads false when the value was never set. The setter uses apply, so the write reaches disk
     * asynchronously while later reads already see the new value.
     */
    var proxyExcludeNotSelectable: Boolean
        get() = preferences.getBoolean("proxy_exclude_not_selectable", false)
        set(value) = preferences.edit().putBoolean("proxy_exclude_not_selectable", value).apply()
}
