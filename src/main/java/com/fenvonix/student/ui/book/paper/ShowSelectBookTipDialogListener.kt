/*
 * Reacts to a select-book tip dialog raised for an error code: the left button only dismisses it,
 * while the right button sets one confirmation flag on the detail activity and reopens its
 * user-type dialog.
 */
package com.fenvonix.student.ui.book.paper

import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import android.app.Dialog

import com.drarero.ui.widget.dialog.MultipleChoiceDialog

class ShowSelectBookTipDialogListener(private val errorCode: Int, val activity: BookDetailActivity) : MultipleChoiceDialog.OnChooseClickListener {
    override fun onLeftClick(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onRightClick(dialog: Dialog) {
        dialog.dismiss()
        // Any code other than 405, 407 or 408 only shows a toast and reopens nothing.
        when (errorCode) {
            405 -> {
                activity.ensureYear = 1
                activity.showSelectBookUserTypeDialog()
            }
            407 -> {
                activity.ensureType = 1
                activity.showSelectBookUserTypeDialog()
            }
            408 -> {
                activity.ensureBookNew = 1
                activity.showSelectBookUserTypeDialog()
            }
            else -> activity.toast("选书提升错误原因失败,请联系管理员")
        }
    }
}
