package com.fenvonix.student.data.api

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Subclasses must give a context; the other hooks return null unless overridden.
 */
abstract class IDownloadBuild {
    abstract fun getContext(): Context
    open fun getFileName(): String? = null
    open fun getDownloadFile(): File? = null
    open fun getUri(contentType: String): Uri? = null
}
