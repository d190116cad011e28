/*
 * Three display lengths for a toast, with no durations stored in the enum itself.
 */
package com.github.kr328.clash.design.ui

enum class ToastDuration {
    Short, Long, Indefinite
}
