/*
 * Shows a dialog built from a custom two-button layout and fills in the title, message and button
 * labels; each button runs its optional callback and then dismisses the dialog.
 */
package com.github.kr328.clash.design.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.github.kr328.clash.design.databinding.CustomDialogBinding

fun showCustomDialog(
    context: Context,
    title: String,
    message: String,
    positiveText: String = "确定",
    negativeText: String = "取消",
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null
) {
    val inflater = LayoutInflater.from(context)
    val binding = CustomDialogBinding.inflate(inflater)

    binding.dialogTitle.text = title
    binding.dialogMessage.text = message
    binding.positiveButton.text = positiveText
    binding.negativeButton.text = negativeText

    val dialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .create()

    // A transparent window background lets the layout's own background show instead of the
    // dialog's default frame.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // The callback runs before dismissal; a null callback only closes the dialog.
    binding.positiveButton.setOnClickListener {
        onPositive?.invoke()
        dialog.dismiss()
    }

    // Closing by back press or by touching outside skips onNegative, because only the buttons call
    // it.
    binding.negativeButton.setOnClickListener {
        onNegative?.invoke()
        dialog.dismiss()
    }

    dialog.show()
}
