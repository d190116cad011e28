/*
 * Builds a new PreferenceLiveData bound to the activity on every call; nothing is cached between
 * calls.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.PreferenceLiveData

internal class SelectnodeNameLiveData(val activity: MainActivity) {
    internal operator fun invoke(): PreferenceLiveData {
        return PreferenceLiveData(activity)
    }
}
