/*
 * Immutable edge offsets in start, top, end, bottom order, with an all-zero default.
 */
package com.github.kr328.clash.design.ui

data class Insets(
    val start: Int,
    val top: Int,
    val end: Int,
    val bottom: Int,
) {
    companion object {
        val EMPTY = Insets(0, 0, 0, 0)
    }
}
