/*
 * Gives every screen a coroutine scope tied to the activity, a holder for its Design and an
 * unlimited event channel fed by service broadcasts and by onStart. onCreate registers the
 * broadcast observer, reads the running state and launches main(). Subclasses usually loop in
 * main() over events and their design's requests. onDestroy unregisters and cancels the scope,
 * which ends main() and everything launched from it, and startActivityForResult turns the result
 * registry into one suspending call.
 */
package com.github.kr328.clash

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.github.kr328.clash.design.Design
import com.github.kr328.clash.design.UiStore
import com.github.kr328.clash.remote.Broadcasts
import com.github.kr328.clash.remote.Remote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * A screen driven by a Design: main() runs in the activity's scope once it is created, and the
 * service's broadcasts and the activity's own start arrive as events.
 */
abstract class BaseActivity<D : Design<*>> : AppCompatActivity(),
    CoroutineScope by MainScope(),
    Broadcasts.Observer {
    enum class Event {
        ServiceRecreated,
        ActivityStart,
        ClashStop,
        ClashStart,
        ProfileChanged,
    }

    val uiStore by lazy { UiStore(this) }
    /**
     * UNLIMITED, so trySend from the callbacks never fails for lack of room; events queue up until
     * main() receives them.
     */
    val events = Channel<Event>(Channel.UNLIMITED)

    /**
     * Only this class writes the flag: it is read from the broadcasts on create and on every
     * start, then kept current by the callbacks below.
     */
    var clashRunning: Boolean = false
        private set

    private var design: D? = null
    /**
     * Each result request gets its own registry key, request-0, then request-1 and so on, so
     * overlapping requests never share a callback.
     */
    private val nextRequestKey = AtomicInteger(0)

    abstract suspend fun main()

    fun getDesign(): D? = design

    /**
     * Runs on the main thread because setContentView touches views; the design is stored first, so
     * getDesign returns it once the view is up.
     */
    suspend fun setContentDesign(design: D) {
        withContext(Dispatchers.Main) {
            this@BaseActivity.design = design
            setContentView(design.root)
        }
    }

    suspend fun <I, O> startActivityForResult(contract: ActivityResultContract<I, O>, input: I): O {
        return withContext(Dispatchers.Main) {
            val requestKey = "request-" + nextRequestKey.getAndIncrement()

            suspendCancellableCoroutine { continuation ->
                var launcher: ActivityResultLauncher<I>? = null

                // Registered without a lifecycle owner, so the registration lasts until the
                // callback removes it. launcher is already assigned when the callback runs,
                // because a result can only arrive after launch.
                launcher = activityResultRegistry.register(requestKey, contract) {
                    launcher?.unregister()
                    continuation.resume(it)
                }

                launcher.launch(input)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is added before the state is read, so a change right after the read still
        // arrives as a callback.
        Remote.broadcasts.addObserver(this)
        clashRunning = Remote.broadcasts.clashRunning

        // Runs in the MainScope on the main thread; onDestroy's cancel stops it.
        launch {
            main()
        }
    }

    override fun onStart() {
        super.onStart()

        // The state is refreshed each time the screen becomes visible, and ActivityStart lets
        // main() reload whatever it shows.
        clashRunning = Remote.broadcasts.clashRunning
        events.trySend(Event.ActivityStart)
    }

    override fun onDestroy() {
        // Callbacks are stopped first; then cancel ends main() and every coroutine the screen
        // launched.
        Remote.broadcasts.removeObserver(this)
        cancel()

        super.onDestroy()
    }

    override fun onServiceRecreated() {
        // Treated as stopped until onStarted reports otherwise.
        clashRunning = false
        events.trySend(Event.ServiceRecreated)
    }

    override fun onStarted() {
        clashRunning = true
        events.trySend(Event.ClashStart)
    }

    override fun onStopped(cause: String?) {
        clashRunning = false
        events.trySend(Event.ClashStop)
    }

    override fun onProfileChanged() {
        events.trySend(Event.ProfileChanged)
    }
}
