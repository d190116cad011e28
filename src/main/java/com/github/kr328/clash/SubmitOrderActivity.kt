/*
 * Shows one order, found by the trade number passed in the intent, and forwards pay and cancel
 * taps to the design.
 */
package com.github.kr328.clash

import com.github.kr328.clash.design.SubmitOrderViewDesign
import com.github.kr328.clash.design.fetchTradeInfo
import com.github.kr328.clash.utity.LoadingDialog
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select

/**
 * The page of the order in extra "trade_no": details, payment methods, pay and cancel.
 */
class SubmitOrderActivity : BaseActivity<SubmitOrderViewDesign>() {
    override suspend fun main() {
        // A missing extra becomes an empty string, which is still passed to the design and the
        // fetch.
        val tradeNo = intent.getStringExtra("trade_no") ?: ""
        val design = SubmitOrderViewDesign(this, tradeNo)

        setContentDesign(design)

        // fetchTradeInfo hides the dialog once the order has been fetched (or failed).
        LoadingDialog.show(this)
        design.fetchTradeInfo(tradeNo)

        while (isActive) {
            // Events are ignored; only the two order requests are acted on.
            select<Unit> {
                events.onReceive { }
                design.requests.onReceive {
                    when (it) {
                        SubmitOrderViewDesign.Request.Checkout -> design.checkout()
                        SubmitOrderViewDesign.Request.Cancel -> design.cancel()
                    }
                }
            }
        }
    }
}
