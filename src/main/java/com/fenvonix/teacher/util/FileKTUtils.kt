package com.fenvonix.teacher.util

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * 文件工具: the file types of the base layer, and the app's own name for purchased e-books (".cxg")
 * that the reader gets back as ".epub" while it has the book open.
 */
object FileKTUtils {

    fun getCommonFileType(suffix: String) = FileUtils.getCommonFileType(suffix)

    fun getOssFileIconUrl(fileTypeName: String?) = FileUtils.getOssFileIconUrl(fileTypeName)

    fun openFile4OtherApp(context: Context, filePath: String) = FileUtils.openFile4OtherApp(context, filePath)

    /**
     * Renames the stored book at [uri] (".cxg") to ".epub" for the reader; null when it can't.
     */
    fun cxg2epub(context: Context, uri: Uri): Uri? {
        val from = File(uri.path ?: return null)
        val to = File(from.parentFile, from.nameWithoutExtension + ".epub")
        return if (from.renameTo(to)) Uri.fromFile(to) else null
    }

    /**
     * Renames the book the reader had open ([uri], ".epub") back to the stored ".cxg" name.
     */
    fun epub2cxg(context: Context, uri: Uri): Boolean {
        val from = File(uri.path ?: return false)
        return from.renameTo(File(from.parentFile, from.nameWithoutExtension + ".cxg"))
    }
}
