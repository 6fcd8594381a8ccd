/*
 * Replaces the loading dialog's message with a fixed label followed directly by the number, so
 * progress 42 shows the label immediately followed by 42.
 */
package com.fenvonix.teacher.ui.book.paper

import com.drarero.ui.widget.dialog.LoadingDialog

private fun showDownloadProgress(loadingDialog: LoadingDialog, progress: Int) {
    loadingDialog.upProgress("加载中...." + progress)
}
