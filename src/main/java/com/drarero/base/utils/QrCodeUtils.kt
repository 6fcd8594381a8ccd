/*
 * Draws text as a black-and-white QR code bitmap of the given size; any encoding error gives null.
 */
package com.drarero.base.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtils {

    /**
     * 生成黑白二维码，失败时为 null
     */
    fun encodeAsBitmap(content: String, width: Int, height: Int): Bitmap? = runCatching {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        // Pixels run row by row: index i maps to column i % width and row i / width. With width
        // 200, i = 405 is pixel (5, 2).
        val pixels = IntArray(width * height) { i ->
            if (matrix[i % width, i / width]) Color.BLACK else Color.WHITE
        }
        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }.getOrNull()
}
