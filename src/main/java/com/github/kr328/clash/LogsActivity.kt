/*
 * Waits for design requests. StartLogcat subscribes to the engine's log channel and launches a
 * collector that appends each message to the design until the screen's scope is cancelled. A
 * second start while the collector runs only shows a toast.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.LogsDesign
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.util.withClash
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

/**
 * The engine's log: StartLogcat captures its messages into the list while the screen is open,
 * DeleteAll empties the list.
 */
class LogsActivity : BaseActivity<LogsDesign>() {
    private var capture: Job? = null

    override suspend fun main() {
        title = "日志"

        val design = LogsDesign(this)

        setContentDesign(design)

        while (isActive) {
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive {
                    when (it) {
                        LogsDesign.Request.StartLogcat -> startLogcat(design)
                        // Clears only the shown list; a running capture keeps appending.
                        LogsDesign.Request.DeleteAll -> design.clearMessages()
                    }
                }
            }
        }
    }

    private suspend fun startLogcat(design: LogsDesign) {
        // capture stays set after its job ends, so isActive, not null, decides whether to
        // subscribe again.
        if (capture?.isActive == true) {
            design.showToast("正在记录日志", ToastDuration.Short)
            return
        }

        val messages = withClash { subscribeLogcat() }

        // Launched in the activity's scope, so onDestroy's cancel ends the loop and the finally
        // cancels the subscription.
        capture = launch {
            try {
                for (message in messages)
                    design.appendMessage(message)
            } finally {
                messages.cancel()
            }
        }

        design.showToast("已开始记录日志", ToastDuration.Short)
    }
}
