package com.fenvonix.student.data.api

import android.content.Context

/**
 * Only supplies the context; file name, target file and Uri keep the base class's null defaults.
 */
class DownloadBuild(val cxt: Context) : IDownloadBuild() {
    override fun getContext(): Context {
        return cxt
    }
}
