/*
 * Closes the loading dialog and then opens the file at filePath in OpenFileActivity under a fixed
 * preview title, passing fileName along with the path.
 */
package com.fenvonix.teacher.ui.book.paper

import com.fenvonix.teacher.ui.common.OpenFileActivity
import com.drarero.ui.widget.dialog.LoadingDialog

private fun openDownloadedSource(
    loadingDialog: LoadingDialog,
    activity: BookDetailActivity,
    filePath: String,
    fileName: String,
) {
    loadingDialog.dismiss()
    OpenFileActivity.startOpenFile(
        activity,
        "文件预览",
        filePath,
        fileName
    )
}
