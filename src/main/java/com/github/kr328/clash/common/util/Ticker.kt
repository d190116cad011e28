/*
 * Periodic time source for select loops: a produced channel tied to the calling scope.
 */
package com.github.kr328.clash.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay

/**
 * Sends the current time every periodMillis until the scope ends.
 */
fun CoroutineScope.ticker(periodMillis: Long): ReceiveChannel<Long> = produce {
    while (true) {
        // The delay comes first, so the first value arrives one period after start; send waits for
        // a receiver, so missed ticks never pile up.
        delay(periodMillis)
        send(System.currentTimeMillis())
    }
}
