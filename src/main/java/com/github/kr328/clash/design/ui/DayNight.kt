/*
 * Two constants, Day and Night, with no fields or behavior.
 */
package com.github.kr328.clash.design.ui

enum class DayNight {
    Day, Night
}
