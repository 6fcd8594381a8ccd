package com.fenvonix.cxui.dialog

import android.app.Dialog
import android.content.Context
import com.drarero.ui.widget.dialog.ShowUserNotFoundDialog

/**
 * The no-search-result dialog under its older name: the same dialog as [ShowUserNotFoundDialog].
 */
class SearchStudentUnproductiveDialog(context: Context) : ShowUserNotFoundDialog(context) {

    fun setClick(click: (Dialog) -> Unit) = apply { setOnGotoSgsClick(click) }
}
