/*
 * Downloads a file with one shared OkHttpClient and streams the body to disk. download builds the
 * request and enqueues it. save then writes the bytes and reports progress, success or failure to
 * the listener from OkHttp's callback thread, so the listener must switch threads itself before
 * touching views.
 */
package com.fenvonix.teacher.util

import com.blankj.utilcode.util.Utils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * 文件下载: fetches a file into a folder of the app's files and reports progress, success and
 * failure to its listener on the download thread.
 */
class DownloadUtil private constructor() {

    interface OnDownloadListener {
        fun onDownloadSuccess(filePath: String, fileName: String)

        /** @param progress percent downloaded, 0 to 100 */
        fun onDownloading(progress: Int)

        fun onDownloadFailed()
    }

    private val client = OkHttpClient()

    /**
     * Downloads [url] into the folder [saveDir] under the app's files, named after the URL's last
     * path segment.
     */
    fun download(url: String, saveDir: String, listener: OnDownloadListener) {
        // An unparseable URL makes the builder throw, so failure is reported at once and no call
        // is made.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.onDownloadFailed()
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onDownloadFailed()
            }

            // use closes the response whatever happens, and an IOException while writing turns
            // into onDownloadFailed.
            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use { save(it, request, saveDir, listener) }
                } catch (e: IOException) {
                    listener.onDownloadFailed()
                }
            }
        })
    }

    private fun save(response: Response, request: Request, saveDir: String, listener: OnDownloadListener) {
        val body = response.body
        if (!response.isSuccessful || body == null) {
            listener.onDownloadFailed()
            return
        }
        val app = Utils.getApp()
        // Uses the external app files dir, or internal filesDir when external storage is
        // unavailable; mkdirs creates saveDir if it is missing.
        val dir = File(app.getExternalFilesDir(null) ?: app.filesDir, saveDir).apply { mkdirs() }
        // The last non-empty path segment becomes the name: "/docs/report.pdf" gives "report.pdf",
        // "/docs/" gives "docs", and a bare host gives "download".
        val fileName = request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
        val file = File(dir, fileName)
        // contentLength is -1 when the size is unknown, which turns off progress reports below.
        val total = body.contentLength()
        var done = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    done += read
                    // Long maths avoids overflow on large files: total 200000 and done 50000 give
                    // 25.
                    if (total > 0) listener.onDownloading((done * 100 / total).toInt())
                }
            }
        }
        listener.onDownloadSuccess(file.absolutePath, fileName)
    }

    companion object {
        /**
         * Lazily created single instance, so every caller shares one client and its connection
         * pool.
         */
        private val instance by lazy { DownloadUtil() }

        @JvmStatic
        fun get() = instance
    }
}
