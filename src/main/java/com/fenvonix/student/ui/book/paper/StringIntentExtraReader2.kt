package com.fenvonix.student.ui.book.paper

import android.app.Activity

// Reads a String extra, falling back to "" when it is missing or of another type.
class StringIntentExtraReader2(private val activity: Activity, private val key: String) : () -> Any {
    @Suppress("DEPRECATION")
    override fun invoke(): Any {
        // A null intent or extras, or a non-String value, gives "". The deprecated untyped get()
        // makes the suppression necessary.
        val value = activity.intent?.extras?.get(key)
        return if (value !is String) "" else value
    }
}
