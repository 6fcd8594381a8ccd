package com.fenvonix.student.ui.book.paper

import android.app.Activity

// Reads an Int extra, falling back to 0 when it is missing or of another type.
class IntIntentExtraReaderDefault0(private val activity: Activity, private val key: String) : () -> Any {
    @Suppress("DEPRECATION")
    override fun invoke(): Any {
        // A null intent or extras gives 0, and so does any value that is not an Int.
        val value = activity.intent?.extras?.get(key)
        return if (value !is Int) 0 else value
    }
}
