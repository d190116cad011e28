/*
 * Adds one card per payment method to the design's container, with the first card preselected.
 * Tapping a card stores its index in the shared selectedIndex and sets the design's current
 * choice. Each tap then resets every child's border from that index, so child i must be method i's
 * card.
 */
package com.github.kr328.clash.design

import androidx.core.content.ContextCompat
import com.github.kr328.clash.design.databinding.ActivityPaymentItemBinding
import com.github.kr328.clash.design.util.layoutInflater
import com.github.kr328.clash.design.util.root
import com.github.kr328.clash.network.PaymentResponse
import kotlin.jvm.internal.Ref
import retrofit2.Response

fun showPaymentMethods(response: Response<PaymentResponse>, design: SubmitOrderViewDesign, selectedIndex: Ref.IntRef) {
    // A missing body or null data adds no cards and leaves currentChoose unchanged.
    val dataList = response.body()?.data ?: return

    dataList.forEachIndexed { index, method ->
        val itemBinding = ActivityPaymentItemBinding.inflate(
            design.context.layoutInflater, design.context.root, false
        )

        with(itemBinding) {
            typeTextView.text = method.name
            amountTextView.text = "手续费：${method.handling_fee_percent ?: "0.00"}%"

            planitemFrameLayout.setOnClickListener {
                selectedIndex.element = index
                design.currentChoose = method

                for (i in 0 until design.binding.container.childCount) {
                    val child = design.binding.container.getChildAt(i)
                    child.background = ContextCompat.getDrawable(
                        design.context,
                        if (i == selectedIndex.element) R.drawable.card_border_selected else R.drawable.card_border
                    )
                }
            }

            design.binding.container.addView(root)

            // Preselects method 0 without writing selectedIndex, so the shared index keeps its
            // prior value until a tap.
            if (index == 0) {
                design.currentChoose = dataList[0]
                planitemFrameLayout.background = ContextCompat.getDrawable(
                    design.context, R.drawable.card_border_selected
                )
            }
        }
    }
}
