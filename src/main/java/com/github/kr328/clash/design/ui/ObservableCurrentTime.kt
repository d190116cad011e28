/*
 * Holds a millisecond timestamp taken at construction that only update() can change, since the
 * setter is private. Each update stores the current time and notifies BR.value, so every binding
 * that reads value refreshes.
 */
package com.github.kr328.clash.design.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.github.kr328.clash.design.BR

/**
 * The current time as an observable value, shared by list rows that show "updated N minutes ago".
 * Call update() periodically (e.g. once a minute) to refresh every row bound to it.
 */
class ObservableCurrentTime : BaseObservable() {
    @get:Bindable
    var value: Long = System.currentTimeMillis()
        private set

    fun update() {
        value = System.currentTimeMillis()

        notifyPropertyChanged(BR.value)
    }
}
