/*
 * Runs a block with a manager as its receiver on the IO dispatcher and returns what the block
 * returns. Each call constructs a new manager around the global application.
 */
package com.github.kr328.clash.util

import com.github.kr328.clash.common.Global
import com.github.kr328.clash.service.ClashManager
import com.github.kr328.clash.service.ProfileManager
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IProfileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs block on the engine's manager, off the main thread.
 */
suspend fun <T> withClash(block: suspend IClashManager.() -> T): T {
    // The IO dispatcher keeps blocking work in the block off the caller's thread, even when the
    // caller is on the main thread.
    return withContext(Dispatchers.IO) {
        ClashManager(Global.application).block()
    }
}

/**
 * Runs block on the profile manager, off the main thread.
 */
suspend fun <T> withProfile(block: suspend IProfileManager.() -> T): T {
    return withContext(Dispatchers.IO) {
        ProfileManager(Global.application).block()
    }
}
