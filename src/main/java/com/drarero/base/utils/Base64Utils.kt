package com.drarero.base.utils

import android.util.Base64

object Base64Utils {

    fun encodeToString(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun decode(base64: String): ByteArray = Base64.decode(base64, Base64.DEFAULT)

    fun decodeToString(base64: String): String = String(decode(base64), Charsets.UTF_8)
}
