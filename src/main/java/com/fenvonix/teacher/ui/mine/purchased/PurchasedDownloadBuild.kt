/*
 * Describes a download target: the file name given at construction, placed in the app's external
 * Downloads files directory through the application context.
 */
package com.fenvonix.teacher.ui.mine.purchased

import android.content.Context
import android.os.Environment
import com.fenvonix.teacher.TeacherApplication
import com.fenvonix.teacher.data.api.IDownloadBuild
import java.io.File

class PurchasedDownloadBuild(override val fileName: String) : IDownloadBuild() {
    /**
     * Throws when TeacherApplication.context is still null.
     */
    override val context: Context
        get() = TeacherApplication.context!!
    /**
     * This is rebuilt on each read, so it follows whatever directory getExternalFilesDir returns
     * at that moment.
     */
    override val downloadFile: File
        get() = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )
}
