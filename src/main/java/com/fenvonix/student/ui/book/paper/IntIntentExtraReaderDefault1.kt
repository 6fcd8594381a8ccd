package com.fenvonix.student.ui.book.paper

import android.app.Activity

// Reads an Int extra, falling back to 1 when it is missing or of another type.
class IntIntentExtraReaderDefault1(private val activity: Activity, private val key: String) : () -> Any {
    @Suppress("DEPRECATION")
    override fun invoke(): Any {
        // A null intent or extras gives 1, and so does a Long or other non-Int value.
        val value = activity.intent?.extras?.get(key)
        return if (value !is Int) 1 else value
    }
}
