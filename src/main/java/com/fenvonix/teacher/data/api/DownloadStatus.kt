/*
 * Models a download as progress, success with the resulting Uri, or failure with its cause.
 */
package com.fenvonix.teacher.data.api

import android.net.Uri

sealed class DownloadStatus {

    class DownloadProcess(val length: Long, val process: Float) : DownloadStatus()

    class DownloadSuccess(val uri: Uri) : DownloadStatus()

    class DownloadError(val t: Throwable) : DownloadStatus()
}
