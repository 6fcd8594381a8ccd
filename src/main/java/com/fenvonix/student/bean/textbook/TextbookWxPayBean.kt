/*
 * Holds one payment order's signed parameters; `package` is backtick-quoted because it is a Kotlin
 * keyword.
 */
package com.fenvonix.student.bean.textbook

data class TextbookWxPayBean(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: Int,
    val qrCode: String? = null,
    val payInfo: CxPayInfoBean? = null
)
