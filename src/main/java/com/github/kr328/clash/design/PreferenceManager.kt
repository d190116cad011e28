/*
 * Keeps the app's persisted state in one private SharedPreferences file, each property with its
 * own key. Writes go through apply, so they reach disk asynchronously but are seen by reads at
 * once. init must run before any property is used, since preferences is lateinit and throws when
 * read unset. The config is stored as Gson JSON and read back with parse failures mapped to null,
 * and PreferenceLiveData listens on the same preferences for the node key.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.content.SharedPreferences
import com.github.kr328.clash.network.ConfigResponse
import com.google.gson.Gson

/**
 * The app's stored state: the login, the cached config and subscription, the chosen mode and node,
 * and the API base URL setting (empty means: take it from the remote config).
 */
object PreferenceManager {
    private const val NAME = "app_preferences"
    private const val KEY_CONFIG = "config"

    /**
     * Internal so PreferenceLiveData can register a change listener; only init assigns it.
     */
    internal lateinit var preferences: SharedPreferences
        private set

    fun init(context: Context) {
        // The application context is used so the store does not keep an activity alive.
        preferences = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    var isLoginin: Boolean
        get() = preferences.getBoolean("isLoginin", false)
        set(value) = preferences.edit().putBoolean("isLoginin", value).apply()

    /**
     * A missing key reads as the empty string rather than null, here and in the other non-null
     * String properties.
     */
    var cached_userSubscritedata: String
        get() = preferences.getString("cached_userSubscritedata", "") ?: ""
        set(value) = preferences.edit().putString("cached_userSubscritedata", value).apply()

    /**
     * This property keeps null when unset, so a missing cache reads as null rather than as an
     * empty string.
     */
    var cached_data: String?
        get() = preferences.getString("cached_data", null)
        set(value) = preferences.edit().putString("cached_data", value).apply()

    /**
     * Reads 0 until first written.
     */
    var cache_timestamp: Long
        get() = preferences.getLong("cache_timestamp", 0L)
        set(value) = preferences.edit().putLong("cache_timestamp", value).apply()

    var loginemail: String
        get() = preferences.getString("loginemail", "") ?: ""
        set(value) = preferences.edit().putString("loginemail", value).apply()

    var loginToken: String
        get() = preferences.getString("loginToken", "") ?: ""
        set(value) = preferences.edit().putString("loginToken", value).apply()

    var loginauthData: String
        get() = preferences.getString("loginauthData", "") ?: ""
        set(value) = preferences.edit().putString("loginauthData", value).apply()

    /**
     * Read-only property; setModeName writes the same key.
     */
    val modeName: String
        get() = preferences.getString("modeName", "") ?: ""

    fun setModeName(name: String) {
        preferences.edit().putString("modeName", name).apply()
    }

    var loginsubscribe_url: String
        get() = preferences.getString("loginsubscribe_url", "") ?: ""
        set(value) = preferences.edit().putString("loginsubscribe_url", value).apply()

    var selectnodeName: String
        get() = preferences.getString("selectnodeName", "") ?: ""
        set(value) = preferences.edit().putString("selectnodeName", value).apply()

    var baseURL: String
        get() = preferences.getString("baseURL", "") ?: ""
        set(value) = preferences.edit().putString("baseURL", value).apply()

    fun saveConfigToPreferences(config: ConfigResponse) {
        preferences.edit().putString(KEY_CONFIG, Gson().toJson(config)).apply()
    }

    fun getConfigFromPreferences(context: Context): ConfigResponse? {
        // With nothing stored, null is returned without parsing.
        val json = preferences.getString(KEY_CONFIG, null) ?: return null

        return try {
            Gson().fromJson(json, ConfigResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
