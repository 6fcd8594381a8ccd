/*
 * Downloads an image over HTTP and passes its bytes to the Context extension saveImageToGallery,
 * which stores them under the given file name. The public saveImageToGallery starts a new thread
 * that calls getFile and then the extension, so the network read never blocks the caller. Failures
 * are only printed, and the caller gets no result or callback.
 */
package com.drarero.base.utils

import android.content.Context
import com.drarero.base.ext.saveImageToGallery
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

object SavePicUtils {
    const val TAG = "SavePicUtils"

    /**
     * 获取网络的图片
     */
    private fun getFile(url: String): ByteArray {
        // Only the connect timeout is set below, so the limit of 4 seconds covers opening the
        // connection and not reading the body.
        val http = URL(url)
        val conn = http.openConnection() as HttpURLConnection

        // 设置请求方式
        conn.requestMethod = "GET"
        // 设置链接超时
        conn.connectTimeout = 4 * 1000

        try {
            // 读取 H5 流采用的是 输入流
            val inStream = conn.inputStream
            val outstream = ByteArrayOutputStream()

            val buffer = ByteArray(2048)
            var len = 0
            // 通过循环读取缓冲区（buffer）数据块中的数据
            // inStream.read(buffer)表示从 输入流中 读取数据到缓冲区 中
            // 直到（=-1)表示读取完毕
            try {
                // read returns the number of bytes it copied into buffer, or -1 at end of stream,
                // so only the first len bytes of each chunk are written.
                while (inStream.read(buffer).also { len = it } != -1) {
                    outstream.write(buffer, 0, len)
                }
            } finally {
                // The stream is closed even when a read throws, and only then does the outer
                // finally disconnect.
                inStream.close()
            }
            return outstream.toByteArray()
        } finally {
            conn.disconnect()
        }
    }

    /**
     * 将图片保存到本地
     *
     * 拿这个使用
     */
    @JvmStatic
    fun saveImageToGallery(context: Context, imageUrl: String, fileName: String) {
        try {
            // Android rejects network access on the main thread, so the download and save both run
            // on this new thread.
            Thread {
                try {
                    // 必须在子线程中加载图片
                    val btImage = getFile(imageUrl) ?: return@Thread
                    context.saveImageToGallery(btImage, fileName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
