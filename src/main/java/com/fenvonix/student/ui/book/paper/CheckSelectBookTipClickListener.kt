/*
 * Handles the two buttons of a select-book success dialog; each one dismisses the dialog and then
 * finishes the detail activity.
 */
package com.fenvonix.student.ui.book.paper

import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.student.util.ActivityTaskManager
import com.fenvonix.teacher.widget.dialog.SelectBookSuccessDialog

class CheckSelectBookTipClickListener(val dialog: SelectBookSuccessDialog, private val activity: BookDetailActivity) : SelectBookSuccessDialog.OnClickInterface {
    override fun clickLeft() {
        dialog.dismiss()
        // Left removes only the activity registered under this name, so other tracked screens stay
        // open.
        ActivityTaskManager.getInstance().removeActivity("SelectedTextbookSearchActivity")
        activity.finish()
    }

    override fun clickRight() {
     dialog.dismiss()
        // Right closes every activity the manager tracks instead.
        ActivityTaskManager.getInstance().closeAllActivity()
        activity.finish()
    }
}
