/*
 * Handles the leave-order dialog's buttons. Left closes the dialog and finishes the pay activity.
 * Right only closes the dialog, so paying can go on.
 */
package com.fenvonix.student.ui.pay

import android.app.Dialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog

/** 是否离开订单 对话框 */
class LeaveOrderDialogListener(private val activity: GiftPacksPayActivity) : MultipleChoiceDialog.OnChooseClickListener{
    override fun onLeftClick(dialog: Dialog) {
        dialog.dismiss()
        activity.finish()
    }
    override fun onRightClick(dialog: Dialog) {
        dialog.dismiss()
        //继续支付
    }
}
