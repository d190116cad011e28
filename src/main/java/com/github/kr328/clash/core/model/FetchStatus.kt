/*
 * Carries fetch progress; a consumer can show progress divided by max, so 3 of 6 reads as half
 * done.
 */
package com.github.kr328.clash.core.model

/**
 * One step of fetching a profile: which action runs, its arguments (the URL or provider name),
 * and progress out of max.
 */
data class FetchStatus(
    val action: Action,
    val args: List<String>,
    val progress: Int,
    val max: Int,
) {
    enum class Action {
        FetchConfiguration,
        FetchProviders,
        Verifying,
    }
}
