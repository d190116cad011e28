/*
 * One flag, volatile since TunService writes it and ProfileManager reads it on other threads.
 */
package com.github.kr328.clash.service

/**
 * serviceRunning is true from TunService's start until it stops (the profile may still be
 * loading; the started broadcast says when it runs).
 */
object StatusProvider {
    @Volatile
    var serviceRunning: Boolean = false
}
