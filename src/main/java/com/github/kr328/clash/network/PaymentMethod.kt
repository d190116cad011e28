/*
 * One entry of getPaymentList; the fee percent arrives as text.
 */
package com.github.kr328.clash.network

data class PaymentMethod(
    val id: Int,
    val name: String?,
    val payment: String?,
    val handling_fee_percent: String?
)
