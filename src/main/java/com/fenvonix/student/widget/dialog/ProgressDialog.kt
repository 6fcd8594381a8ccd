package com.fenvonix.student.widget.dialog

import android.content.Context
import android.content.DialogInterface

/**
 * The turning wait dialog with a message that the older screens show over a request.
 */
class ProgressDialog(context: Context) : android.app.ProgressDialog(context) {

    companion object {
        @JvmStatic
        fun show(
            context: Context,
            message: CharSequence?,
            cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener?
        ): ProgressDialog = ProgressDialog(context).apply {
            setMessage(message)
            isIndeterminate = true
            setCancelable(cancelable)
            setOnCancelListener(cancelListener)
            show()
        }
    }
}
