/*
 * Builds settings rows in code on PageDesign's content column. addSwitch adds a switch with its
 * summary, and addChoices adds a title, a summary and a radio group. Rows appear in the order they
 * are added. Each widget reports directly to the callback it was given, so the caller keeps no
 * reference to the views.
 */
package com.github.kr328.clash.design

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.github.kr328.clash.design.util.getPixels

/**
 * One settings page (app, network, override or meta features): a column of switches and choices
 * that the activity adds, each reporting its changes to the activity's callback.
 */
class SettingsPageDesign(context: Context) : PageDesign(context) {
    /**
     * Page padding, used both as the side margin of every row and as the gap above each entry.
     */
    private val padding = context.getPixels(R.dimen.page_padding)

    /**
     * A switch titled title, with summary below; changed gets every new state.
     */
    fun addSwitch(title: String, summary: String, checked: Boolean, changed: (Boolean) -> Unit) {
        val switch = SwitchCompat(context).apply {
            text = title
            // Set before the listener is attached, so the initial state does not call changed.
            isChecked = checked
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setOnCheckedChangeListener { _, isChecked -> changed(isChecked) }
        }

        // The top margin separates entries, and the summary follows its switch directly.
        content.addView(switch, row().apply { topMargin = padding })
        content.addView(summary(summary), row())
    }

    /**
     * A single choice titled title among options, selected being the checked index; chosen gets
     * the index the user picks.
     */
    fun addChoices(
        title: String,
        summary: String,
        options: List<String>,
        selected: Int,
        chosen: (Int) -> Unit,
    ) {
        content.addView(TextView(context, null, 0, R.style.Text_App_Value).apply {
            text = title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }, row().apply { topMargin = padding })
        content.addView(summary(summary), row())

        val group = RadioGroup(context)

        options.forEachIndexed { index, option ->
            group.addView(RadioButton(context).apply {
                // Ids are the index plus one, e.g. option 0 gets id 1; check and the listener
                // shift by the same one.
                id = index + 1
                text = option
            })
        }

        // Checked before the listener is attached, so the initial selection does not call chosen;
        // selected 2 checks id 3, the third option.
        group.check(selected + 1)
        // Subtracting one turns the checked id back into the option's index.
        group.setOnCheckedChangeListener { _, checkedId -> chosen(checkedId - 1) }

        content.addView(group, row())
    }

    private fun summary(text: String): TextView {
        return TextView(context, null, 0, R.style.Text_App_Label).apply {
            this.text = text
        }
    }

    private fun row(): LinearLayout.LayoutParams {
        // Full-width rows with page-padding side margins; callers add a top margin where an entry
        // begins.
        return LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            marginStart = padding
            marginEnd = padding
        }
    }
}
