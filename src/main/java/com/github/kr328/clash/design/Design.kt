/*
 * Base for screen designs: a subclass supplies the root view and sends user actions out as values
 * of R on requests, while the shared Surface follows window insets. showToast builds a Material
 * snackbar on the root on the main thread, lets the caller adjust it, then shows it.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.github.kr328.clash.design.ui.Surface
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.design.util.setOnInsetsChangedListener
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

/**
 * Coroutines launched here start on the calling thread, because the dispatcher is unconfined.
 */
abstract class Design<R>(val context: Context) : CoroutineScope by CoroutineScope(Dispatchers.Unconfined) {
    val surface = Surface()
    /**
     * With unlimited capacity, a send never waits for a reader.
     */
    val requests: Channel<R> = Channel(Channel.UNLIMITED)

    abstract val root: View

    /**
     * The last snackbar asked for: Material's queue holds one that waits for the current to go
     * only weakly, so without this it may be collected and never shown.
     */
    private var snackbar: Snackbar? = null

    init {
        if (context is AppCompatActivity) {
            context.window.decorView.setOnInsetsChangedListener { insets ->
                if (surface.insets != insets)
                    surface.insets = insets
            }
        }
    }

    suspend fun showToast(@StringRes text: Int, duration: ToastDuration, callback: (Snackbar) -> Unit = {}) {
        return showToast(context.getString(text), duration, callback)
    }

    suspend fun showToast(text: CharSequence, duration: ToastDuration, callback: (Snackbar) -> Unit = {}) {
        withContext(Dispatchers.Main) {
            val view = Snackbar.make(
                root,
                text,
                when (duration) {
                    ToastDuration.Short -> Snackbar.LENGTH_SHORT
                    ToastDuration.Long -> Snackbar.LENGTH_LONG
                    ToastDuration.Indefinite -> Snackbar.LENGTH_INDEFINITE
                }
            )

            // The callback runs before show, so any action or styling it adds is in place when the
            // snackbar appears.
            callback(view)

            snackbar = view
            view.show()
        }
    }
}
