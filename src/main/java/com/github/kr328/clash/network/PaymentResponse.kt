/*
 * Gson body of getPaymentList: the available payment methods under data.
 */
package com.github.kr328.clash.network

data class PaymentResponse(
    val data: List<PaymentMethod>?
)
