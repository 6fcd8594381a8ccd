/*
 * Pairs a nullable output stream with an optional File or Uri target.
 */
package com.fenvonix.teacher.data.bean

import android.net.Uri
import java.io.File
import java.io.OutputStream

class DownloadInfo(
    val ops: OutputStream?,
    val file: File? = null,
    val uri: Uri? = null
) {


}
