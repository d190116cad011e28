/*
 * Exposes PreferenceManager.selectnodeName as LiveData. The name is read at construction and on
 * each activation. While the LiveData is observed, a preferences listener pushes the new name
 * whenever that key changes.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * The selected node's name as stored in PreferenceManager, updated whenever it is stored again.
 */
class PreferenceLiveData(context: Context) : LiveData<String>() {
    /**
     * Changes to other keys in the same preferences are ignored.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == KEY) value = PreferenceManager.selectnodeName
    }

    init {
        value = PreferenceManager.selectnodeName
    }

    override fun onActive() {
        // Re-read on activation because writes made while inactive were not heard by the listener.
        value = PreferenceManager.selectnodeName
        PreferenceManager.preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        PreferenceManager.preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    private companion object {
        const val KEY = "selectnodeName"
    }
}
