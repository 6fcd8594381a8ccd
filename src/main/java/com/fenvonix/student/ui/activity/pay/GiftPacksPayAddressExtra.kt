/*
 * Reads the address bean stored under key in the activity's intent extras, or returns a blank bean
 * with zero numbers when it is absent or of another type.
 */
package com.fenvonix.student.ui.activity.pay

import android.app.Activity
import com.fenvonix.student.data.bean.CurrentAddressBean

class GiftPacksPayAddressExtra(private val activity: Activity, private val key: String) :
    Function0<Any> {

    override fun invoke(): Any {
        return if (activity.intent?.extras?.get(key) is CurrentAddressBean) {
            activity.intent?.extras?.get(key) as CurrentAddressBean
        } else CurrentAddressBean(0, "", "", "", "", "", "", 0)
    }
}
