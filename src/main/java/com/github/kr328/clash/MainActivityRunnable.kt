package com.github.kr328.clash

import com.google.android.material.search.SearchView

/**
 * kind 0 expects a MainActivity target; any other kind casts target to SearchView, so a mismatched
 * pair throws ClassCastException.
 */
private class MainActivityRunnable(
    private val kind: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as MainActivity).onDelayedStartup()
            else -> (target as SearchView).requestFocusAndShowKeyboardIfNeeded()
        }
    }
}
