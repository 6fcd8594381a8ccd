/*
 * Supplies a Context to IDownloadBuild and keeps its null file defaults.
 */
package com.fenvonix.student.data.api

import android.content.Context
import com.fenvonix.teacher.data.api.IDownloadBuild

class DownloadBuild(val cxt: Context) : IDownloadBuild() {
    override val context: Context
        get() = cxt
}
