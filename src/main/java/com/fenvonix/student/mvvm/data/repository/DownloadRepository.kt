/*
 * Downloads a URL and streams the body into a file or a content Uri, reporting the work as a flow
 * of DownloadStatus events. downloadFile fetches the body, asks downloadBuild2OutputStream for a
 * destination stream, then copies the body in 8 KiB chunks and emits progress after each chunk and
 * a success event at the end. Failures before copying become one DownloadError and end the flow.
 * All of this runs on Dispatchers.IO.
 */
package com.fenvonix.student.mvvm.data.repository

import android.net.Uri
import android.webkit.MimeTypeMap
import com.fenvonix.student.mvvm.data.api.DownloadFileService
import com.fenvonix.student.mvvm.data.api.DownloadStatus
import com.fenvonix.student.mvvm.data.api.IDownloadBuild
import com.fenvonix.student.mvvm.data.bean.DownloadInfo
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownloadRepository @Inject constructor(private val downloadFileService: DownloadFileService) {


    /**
     * The flow is cold: the request is made only when it is collected, so each collector starts
     * its own download.
     */
    suspend fun downloadFile(url: String, builder: IDownloadBuild): Flow<DownloadStatus> {
        return flow<DownloadStatus> {
            val response = downloadFileService.downLoadFile(url)
            val body = response.body()
            // A missing body yields a single error event and no progress events.
            if (body == null) {
                emit(DownloadStatus.DownloadError(RuntimeException("下载出错")))
                return@flow
            }

            val contentLength = body.contentLength()
            val contentType = body.contentType().toString()
            val inputStream = body.byteStream()
            // If choosing or opening the destination throws, the body is closed and the error is
            // emitted, not rethrown, so collectors see a DownloadError instead of an exception.
            val info = try {
                downloadBuild2OutputStream(builder, contentType)
            } catch (e: Exception) {
                body.close()
                emit(DownloadStatus.DownloadError(e))
                DownloadInfo(null)
                return@flow
            }
            val ops = info.ops
            // A null stream here comes from contentResolver.openOutputStream returning null for
            // the Uri.
            if (ops == null) {
                body.close()
                emit(DownloadStatus.DownloadError(RuntimeException("下载出错 ops == null")))
                return@flow
            }
            var lengthRead: Int
            var progress = 0
            val buffer = ByteArray(8 * 1024)
            val bufferedInputStream = BufferedInputStream(inputStream, 8 * 1024)
            try {
            // Each read count is stored in lengthRead through also, and -1 ends the loop. For
            // example, a 20000-byte body with contentLength 20000 could give progress 8192, 16384
            // and 20000, which are fractions of about 0.41, 0.82 and 1.0.
            while (bufferedInputStream.read(buffer, 0, buffer.size)
                    .also { lengthRead = it } != -1
            ) {
                ops.write(buffer, 0, lengthRead)
                progress += lengthRead
                emit(
                    DownloadStatus.DownloadProcess(
                        progress, contentLength,
                        progress.toFloat() / contentLength.toFloat()
                    )
                )
            }
            } finally {
            // These closes run even if a write or a collector throws.
            bufferedInputStream.close()
            ops.close() // 将缓冲区中数据全部写出到输出流中
            inputStream.close() // 关闭字节流
            }

            //result
            val uri = info.uri
            if (uri != null) {
                emit(DownloadStatus.DownloadSuccess(uri))
            } else {
                emit(DownloadStatus.DownloadSuccess(Uri.fromFile(info.file)))
            }

        }.flowOn(Dispatchers.IO)
    }


    /**
     * The destination is picked in this order: the builder's downloadFile, then the Uri the
     * builder returns for the content type, then a new file in filesDir. getUri is called even
     * when downloadFile is set.
     */
    private fun downloadBuild2OutputStream(
        downloadBuild: IDownloadBuild,
        contentType: String
    ): DownloadInfo {
        val context = downloadBuild.context
        val uri = downloadBuild.getUri(contentType)
        return when {
            //先找file
            downloadBuild.downloadFile != null -> {
                val file = downloadBuild.downloadFile!!
                val outputStream = FileOutputStream(file)
                DownloadInfo(outputStream, file)
            }
            //再找uri
            uri != null -> {
                val outputStream = context.contentResolver.openOutputStream(uri)
                DownloadInfo(outputStream, uri = uri)
            }
            //都没有，在filesDir中创建file
            else -> {
                val filename = downloadBuild.fileName.let { filename ->
                    if (filename.isNullOrBlank()) {
                        // With no usable name, the file is named by the current time in
                        // milliseconds plus the extension, if any, MimeTypeMap gives for the media type.
                        System.currentTimeMillis().toString() +
                                (MimeTypeMap.getSingleton()
                                    .getExtensionFromMimeType(contentType.substringBefore(';').trim())
                                    ?.let { ".$it" } ?: "")
                    } else {
                        filename
                    }
                }
                //创建file
                val newFile = File(context.filesDir.toString(), filename)
                // FileOutputStream truncates by default, so an existing file with the same name is
                // overwritten.
                val outputStream = FileOutputStream(newFile)
                DownloadInfo(outputStream, file = newFile)
            }
        }
    }
}
