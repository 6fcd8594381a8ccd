package com.fenvonix.student.ui.book.paper

import android.app.Activity

// Reads an Int extra, falling back to 2 when it is missing or of another type.
class IntIntentExtraReaderDefault2(private val activity: Activity, private val key: String) : () -> Any {
    @Suppress("DEPRECATION")
    override fun invoke(): Any {
        // A null intent or extras gives 2, and so does any value that is not an Int.
        val value = activity.intent?.extras?.get(key)
        return if (value !is Int) 2 else value
    }
}
