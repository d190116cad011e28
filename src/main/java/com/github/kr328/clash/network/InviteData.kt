/*
 * Bundles a nullable list of invite codes with a nullable list of integer stats.
 */
package com.github.kr328.clash.network

data class InviteData(
    val codes: List<InviteCode>?,
    val stat: List<Int>?
)
