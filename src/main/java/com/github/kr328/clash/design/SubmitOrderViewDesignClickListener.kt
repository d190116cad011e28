package com.github.kr328.clash.design

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.github.kr328.clash.design.adapter.ProfileProviderAdapter
import com.github.kr328.clash.design.model.ProfileProvider
import kotlin.jvm.functions.Function0

/**
 * What first and second must be depends on classId; a mismatched pair throws ClassCastException
 * only when clicked, not when constructed.
 */
class SubmitOrderViewDesignClickListener(
    private val first: Any,
    private val second: Any,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // classId selects which shared click handler this listener dispatches to
        when (classId) {
            0 -> {
                SubmitOrderViewDesign.handleSubmitClick(
                    first as Function0<*>,
                    second as AlertDialog,
                    view
                )
            }
            else -> {
                // Every classId other than 0 lands here, so first must be a ProfileProviderAdapter
                // and second a ProfileProvider.
                ProfileProviderAdapter.handleProfileClick(
                    first as ProfileProviderAdapter,
                    second as ProfileProvider,
                    view
                )
            }
        }
    }
}
