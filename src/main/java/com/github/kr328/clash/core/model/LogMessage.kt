/*
 * One captured log line, with its severity and the time it was recorded.
 */
package com.github.kr328.clash.core.model

import java.util.Date

data class LogMessage(
    val level: Level,
    val message: String,
    val time: Date,
) {
    enum class Level {
        Debug, Info, Warning, Error, Silent, Unknown
    }
}
