/*
 * Handles the two buttons of the dialog that asks the user to confirm cancelling payment.
 */
package com.fenvonix.student.ui.activity.pay

import com.fenvonix.student.ui.pay.GiftPacksPayActivity
import android.app.Dialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog

/**
 * 取消支付二次确认弹框
 */
class GiftPacksPayDialogListener(private val activity: GiftPacksPayActivity) :
    MultipleChoiceDialog.OnChooseClickListener {
    override fun onLeftClick(dialog: Dialog) {
        // The left button confirms cancelling, so the pay activity is finished; the right button
        // only closes the dialog and stays on the payment page.
        dialog.dismiss()
        activity.finish()
    }

    override fun onRightClick(dialog: Dialog) {
        dialog.dismiss()
    }

}
