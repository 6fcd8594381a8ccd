/*
 * Returns the Int extra for key, defaulting to 1 when absent or non-Int.
 */
package com.fenvonix.student.ui.pay

import android.app.Activity

class IntentIntExtra5(private val activity: Activity, private val key: String) : Function0<Int> {
    override fun invoke(): Int {
        return (activity.intent?.extras?.get(key)) as? Int ?: 1
    }
}
