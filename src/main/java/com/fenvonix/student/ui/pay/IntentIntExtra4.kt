/*
 * Returns the intent's Int extra for key, or 0 if absent or non-Int.
 */
package com.fenvonix.student.ui.pay

import android.app.Activity

class IntentIntExtra4(private val activity: Activity, private val key: String) : Function0<Int> {
    override fun invoke(): Int {
        return (activity.intent?.extras?.get(key)) as? Int ?: 0
    }
}
