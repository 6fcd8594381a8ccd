/*
 * Returns the Int extra under key from the activity's intent, or 0 if absent or not an Int.
 */
package com.fenvonix.student.ui.activity.pay

import android.app.Activity

class GiftPacksPayIntExtra7(private val activity: Activity, private val key: String) :
    Function0<Any> {

    override fun invoke(): Any {
        return if (activity.intent?.extras?.get(key) is Int) activity.intent?.extras?.get(key) as Int
        else 0
    }
}
