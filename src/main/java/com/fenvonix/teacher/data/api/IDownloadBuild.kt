/*
 * Describes a download target: a required Context, plus a file name, file and Uri that default to
 * null.
 */
package com.fenvonix.teacher.data.api

import android.content.Context
import android.net.Uri
import java.io.File

abstract class IDownloadBuild {
    abstract val context: Context
    open val fileName: String? = null
    open val downloadFile: File? = null
    open fun getUri(contentType: String): Uri? = null
}
