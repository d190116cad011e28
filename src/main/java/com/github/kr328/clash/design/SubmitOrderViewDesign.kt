/*
 * Shows one order and carries out its payment and cancellation. fillData writes the order's fields
 * and records its state in orderStatus, which applyOrderStatus checks before listing payment
 * methods, so the order must be filled before the payment list is applied. The request, apply and
 * error methods hand off to top-level helpers, passing this design. checkout and cancel build an
 * ApiService, make their call through safeApiRequestCall and report the outcome with toasts; a
 * successful cancel fetches the order again. The buttons only send Checkout or Cancel requests.
 */
package com.github.kr328.clash.design

import android.content.ActivityNotFoundException
import android.content.Context
import android.view.View
import com.github.kr328.clash.design.databinding.ActivitySubmitorderBinding
import com.github.kr328.clash.design.ui.ToastDuration
import com.github.kr328.clash.design.util.applyFrom
import com.github.kr328.clash.design.util.format
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root
import com.github.kr328.clash.design.util.showCustomDialog
import com.github.kr328.clash.network.ApiClient
import com.github.kr328.clash.network.ApiService
import com.github.kr328.clash.network.OrderData
import com.github.kr328.clash.network.PaymentMethod
import com.github.kr328.clash.network.PaymentResponse
import com.github.kr328.clash.network.PublicResponse
import com.github.kr328.clash.network.QueryOrderResponse
import com.github.kr328.clash.network.errorResponse
import com.github.kr328.clash.network.safeApiRequestCall
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.create
import java.util.Date

/**
 * The page of one order (tradeNo): fetchTradeInfo shows its details and, while it is unpaid, the
 * payment methods (the first one chosen); Checkout opens the payment URL the panel returns and asks
 * whether the payment was made; Cancel cancels the order.
 */
class SubmitOrderViewDesign(context: Context, val tradeNo: String) :
    Design<SubmitOrderViewDesign.Request>(context) {
    val binding = ActivitySubmitorderBinding
        .inflate(context.layoutInflater, context.root, false)

    var currentChoose: PaymentMethod? = null

    /**
     * The state of the order last shown; null before it is known.
     */
    var orderStatus: Int? = null
        /**
         * Only fillData sets it, so it always holds the state of the last order shown, and null
         * when that order was null.
         */
        private set

    override val root: View
        get() = binding.root

    init {
        binding.self = this

        binding.activityBarLayout.applyFrom(context)

        binding.checkoutButton.setOnClickListener { requests.trySend(Request.Checkout) }
        binding.cancelOrderButton.setOnClickListener { requests.trySend(Request.Cancel) }
    }

    /**
     * Pay and cancel are offered only while the order is unpaid (state 0).
     */
    fun fillData(order: OrderData?) {
        orderStatus = order?.status

        binding.planNameTextView.text = order?.plan?.name ?: ""
        // Falls back to this page's trade number when the order or its number is missing.
        binding.tradeNoTextView.text = "订单号：${order?.trade_no ?: tradeNo}"
        binding.periodTextView.text = "周期：${OrderFormat.periodLabel(order?.period)}"
        // created_at is in seconds, so it is multiplied by 1000 to get Date's milliseconds, e.g.
        // 60 becomes 60000; a missing time leaves only the label.
        binding.createdTextView.text = "创建时间：" +
            order?.created_at?.let { Date(it * 1000).format(context) }.orEmpty()
        binding.statusTextView.text = "状态：${OrderFormat.statusText(order?.status)}"
        binding.amountTextView.text = OrderFormat.amount(order?.total_amount)

        // Both buttons get one visibility; a null order is not counted as unpaid, so it hides
        // them.
        val actions = if (order?.status == 0) View.VISIBLE else View.GONE
        binding.checkoutButton.visibility = actions
        binding.cancelOrderButton.visibility = actions
    }

    suspend fun tradeInfoRequest(apiService: ApiService, tradeNo: String): Response<QueryOrderResponse> =
        queryOrderDetail(apiService, tradeNo)

    fun applyTradeInfo(response: Response<QueryOrderResponse>) =
        fillTradeInfo(this, response)

    suspend fun paymentListRequest(apiService: ApiService): Response<PaymentResponse> =
        queryPaymentList(apiService)

    /**
     * A paid, opening or cancelled order gets no payment methods.
     */
    fun applyOrderStatus(response: Response<PaymentResponse>, selectedIndex: Ref.IntRef) {
        // orderStatus stays null until fillData runs, so a payment list applied before then shows
        // nothing.
        if (orderStatus == 0)
            showPaymentMethods(response, this, selectedIndex)
    }

    suspend fun showErrorMessage(response: PublicResponse) =
        showSubmitFailure(this, response)

    suspend fun showUnknownError() =
        showOrderCreateFailure(this)

    fun finishFetch() =
        this.hideLoadingDialog()

    fun showPaymentConfirmDialog(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    ) {
        // Uses this design's context; each callback runs when its button is pressed.
        showCustomDialog(context, title, message, positiveText, negativeText, onPositive, onNegative)
    }

    /**
     * Checks the order out with the chosen method; the panel answers with the payment URL in data.
     */
    suspend fun checkout() {
        // The service is built on the IO dispatcher, off the main thread.
        val apiService = withContext(Dispatchers.IO) { ApiClient.retrofit.create<ApiService>() }
        // A null result from safeApiRequestCall means no response at all, and the checks below
        // handle it with the failures.
        val response = safeApiRequestCall { checkoutOrderRequest(apiService) }
        // data counts only if it is a String; any other type is treated as no URL.
        val payUrl = response?.body()?.data as? String

        // Success needs all three: a response, a successful status and a non-empty URL. A
        // successful status without a URL falls through to the failure toasts.
        if (response != null && response.isSuccessful && !payUrl.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                try {
                    // Opening the URL needs the main thread. If no app can open it, a toast shows
                    // the URL instead.
                    openPaymentUrl(payUrl, this@SubmitOrderViewDesign)
                } catch (e: ActivityNotFoundException) {
                    showToast("无法打开支付页面：$payUrl", ToastDuration.Long)
                }
            }
            return
        }

        // The failure is the parsed body when there is one, otherwise the error body read by
        // errorResponse. A message from the panel gives a message toast; otherwise a generic one
        // is shown.
        val failure = response?.body() ?: response.errorResponse()
        if (failure?.message != null)
            submitFailureWithMessageToast(this, failure)
        else
            submitDataFailureToast(this)
    }

    /**
     * On success the cancel button goes and the order is shown again with its new state.
     */
    suspend fun cancel() {
        val apiService = withContext(Dispatchers.IO) { ApiClient.retrofit.create<ApiService>() }
        val response = safeApiRequestCall { cancelOrderCall(apiService, this) }

        when {
            // Null means the call itself failed, which is reported as a network failure.
            response == null -> cancelNetworkFailureToast(this)
            response.isSuccessful -> {
                withContext(Dispatchers.Main) {
                    cancelSuccessToast(this@SubmitOrderViewDesign)
                    // The order is fetched again on success, and fillData hides the buttons unless
                    // the state is still 0.
                    fetchTradeInfo(tradeNo)
                }
            }
            else -> {
                // For a failed status the panel's message is read from the error body; without one
                // a generic toast is shown.
                val message = response.errorResponse()?.message
                if (message != null)
                    cancelFailedMessageToast(this, message)
                else
                    cancelRequestDataFailureToast(this)
            }
        }
    }

    /**
     * The buttons send these requests; checkout and cancel are what carry them out.
     */
    enum class Request {
        Checkout,
        Cancel,
    }
}
