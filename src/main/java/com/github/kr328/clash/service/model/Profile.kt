/*
 * Immutable snapshot of one stored profile. The profile manager returns it from its queries and
 * accepts it back in setActive. Type tells which of the three kinds of source the profile has.
 */
package com.github.kr328.clash.service.model

import java.util.UUID

/**
 * A profile as the profile manager keeps it. source is the subscription URL of a Url profile;
 * upload, download and total are bytes, expire and updatedAt epoch milliseconds (0 = none).
 * pending means the last patch is not yet committed; imported means a validated config exists.
 */
data class Profile(
    val uuid: UUID,
    val name: String,
    val type: Type,
    val source: String,
    val active: Boolean,
    val interval: Long,
    val upload: Long,
    val download: Long,
    val total: Long,
    val expire: Long,
    val updatedAt: Long,
    val imported: Boolean,
    val pending: Boolean,
) {
    enum class Type {
        File, Url, External
    }
}
