/*
 * Keeps at most one loading dialog at a time in a single shared slot. show() builds and displays a
 * non-cancelable dialog with the message only when the slot is empty, and hide() dismisses it and
 * empties the slot. If the context is a LifecycleOwner, the dialog is also tied to that owner's
 * destruction.
 */
package com.github.kr328.clash.utity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.github.kr328.clash.design.R

object LoadingDialog {

    private  var dialog : AlertDialog? = null

    fun hide() {
        dialog?.dismiss()
        // Emptying the slot lets the next show() build a fresh dialog.
        dialog = null
    }

    @SuppressLint("InflateParams")

    fun show(context: Context, msg: String = "请稍等...") {
        // While a dialog is up, further show() calls do nothing, so their msg is dropped.
        if (dialog == null) {
            val layoutInflater = LayoutInflater.from(context)

            val dialogView =
                layoutInflater.inflate(R.layout.loading_dialog, null)
            val progressBar: ProgressBar = dialogView.findViewById(R.id.progressBar)
            val message: TextView = dialogView.findViewById(R.id.loadingMessage)
            message.text = msg



            dialog = AlertDialog.Builder(context)
                .setCancelable(false)// 设置能否缺点按钮关闭dialog
                .setView(dialogView)
                .create()

                dialog?.show()

            // A screen destroyed before hide() takes its dialog along, so a later show() builds anew.
            val shown = dialog
            (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The identity check stops an old screen's destruction from closing a newer
                    // dialog.
                    if (dialog === shown) hide()
                }
            })

        }
    }



}
