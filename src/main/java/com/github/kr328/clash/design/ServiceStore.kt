/*
 * Wraps a SharedPreferences file named "service", separate from PreferenceManager's file, with one
 * Boolean property per setting. Each getter reads the stored value or its default, and each setter
 * writes with apply.
 */
package com.github.kr328.clash.design

import android.content.Context

/**
 * Settings that the VPN service and the engine read (the settings screen's network and meta
 * feature pages write them).
 */
class ServiceStore(context: Context) {
    /**
     * Until first set, bypassing private networks defaults to on and unified delay to off. Every
     * instance reads the same file.
     */
    private val preferences = context.applicationContext
        .getSharedPreferences("service", Context.MODE_PRIVATE)

    /**
     * Private and local addresses (10/8, 172.16/12, 192.168/16 and the like) stay outside the VPN.
     * Read by the service when it builds the VPN, so a change applies on the next connect.
     */
    var bypassPrivateNetwork: Boolean
        get() = preferences.getBoolean("bypass_private_network", true)
        set(value) = preferences.edit().putBoolean("bypass_private_network", value).apply()

    /**
     * The delay test reports the time of a second connect to each proxy, leaving out what only
     * the first connection pays, so the delays of different proxies compare evenly.
     */
    var unifiedDelay: Boolean
        get() = preferences.getBoolean("unified_delay", false)
        set(value) = preferences.edit().putBoolean("unified_delay", value).apply()
}
