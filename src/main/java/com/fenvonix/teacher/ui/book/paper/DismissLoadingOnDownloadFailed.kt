/*
 * Dismisses the given loading dialog and does nothing else; it takes no error details.
 */
package com.fenvonix.teacher.ui.book.paper

import com.drarero.ui.widget.dialog.LoadingDialog

private fun dismissLoadingOnDownloadFailed(loadingDialog: LoadingDialog) {
    loadingDialog.dismiss()
}
