/*
 * Downloads a file from a URL and writes it to a target chosen by the caller's IDownloadBuild,
 * reporting progress as a cold Flow of DownloadStatus. downloadFile fetches the response body and
 * asks downloadBuild2OutputStream for an output stream. It then copies the bytes in buffered
 * chunks and finally emits the URI where the file ended up. The target is chosen in this order: an
 * explicit downloadFile, then a content URI from getUri, then a new file in the app's files
 * directory.
 */
package com.fenvonix.teacher.data.repository

import android.net.Uri
import android.webkit.MimeTypeMap

import com.fenvonix.teacher.data.api.DownloadFileService
import com.fenvonix.teacher.data.api.DownloadStatus
import com.fenvonix.teacher.data.api.IDownloadBuild
import com.fenvonix.teacher.data.bean.DownloadInfo

import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DownloadRepository @Inject constructor(private val downloadFileService: DownloadFileService) {

    /**
     * Emits progress for each chunk when the length is known, then one success; any early error ends the flow.
     */
    suspend fun downloadFile(url: String, builder: IDownloadBuild): Flow<DownloadStatus> = flow {
        //调用接口下载文件
        val responseBody = downloadFileService.downLoadFile(url).body() ?: kotlin.run {
            // A missing body ends the flow here, before any stream is opened, so nothing needs
            // closing.
            emit(DownloadStatus.DownloadError(RuntimeException("下载出错")))
            return@flow
        }
        val max = responseBody.contentLength()
        // Through string interpolation, a null content type becomes the text "null".
        val contentType = "${responseBody.contentType()}"

        val stream = responseBody.byteStream()

        val info = try {
            downloadBuild2OutputStream(builder, contentType)
        } catch (e: Exception) {
            // The body is closed here because the copy loop's finally block, which would otherwise
            // close the stream, never runs.
            responseBody.close()
            emit(DownloadStatus.DownloadError(e))
            return@flow
        }
        val outPutStream = info.ops ?: kotlin.run {
            responseBody.close()
            emit(DownloadStatus.DownloadError(RuntimeException("下载出错 ops == null")))
            return@flow
        }
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val bufferedInputStream = BufferedInputStream(stream, DEFAULT_BUFFER_SIZE)
        var read = 0
        var current = 0
        //下载文件并发送进度监听
        try {
            while (bufferedInputStream.read(
                    buffer,
                    0,
                    DEFAULT_BUFFER_SIZE
                ).also { read = it } != -1
            ) {
                outPutStream.write(buffer, 0, read)
                current += read
                // contentLength is -1 when the length is unknown, so no progress is sent then. For
                // example, with max 1000, reading 400 bytes emits 0.4.
                if (max > 0) emit(DownloadStatus.DownloadProcess(max, current.toFloat() / max))
            }
        } finally {
            bufferedInputStream.close()
            outPutStream.close()
            stream.close()
        }
        info.uri ?.let {
            emit(DownloadStatus.DownloadSuccess(it))
        } ?: kotlin.run {
            // When there is no content URI, the other paths always set file, so a file URI is
            // built from it.
            emit(DownloadStatus.DownloadSuccess(Uri.fromFile(info.file)))
        }

    }.flowOn(Dispatchers.IO)

    @Throws(FileNotFoundException::class)
    private fun downloadBuild2OutputStream(build: IDownloadBuild, contentType: String): DownloadInfo {
        val context = build.context
        var ops: OutputStream? = null
        var uri: Uri? = null
        var file: File? = null
        // getUri runs even when downloadFile is set, but its result is then ignored.
        val contentUri = build.getUri(contentType)
        build.downloadFile?.let {
            file = it
            ops = FileOutputStream(it)
        } ?: kotlin.run {
            if (contentUri != null) {
                uri = contentUri
                ops = context.contentResolver.openOutputStream(contentUri)
            } else{
                var fileName = build.fileName
                if (fileName.isNullOrBlank()) {
                    // Names the file from the current milliseconds plus the extension, if any,
                    // mapped from the media type, e.g. image/png gives .png.
                    fileName = "${System.currentTimeMillis()}" + (MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(contentType.substringBefore(';').trim())?.let { ".$it" } ?: "")
                }
                // FileOutputStream truncates any file that already exists under this name.
                val target = File(context.filesDir.toString(), fileName)
                file = target
                ops = FileOutputStream(target)
            }
        }
        return DownloadInfo(ops, file, uri)
    }
}
