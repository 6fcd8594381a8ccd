/*
 * Reads a CurrentAddressBean extra from the activity's intent on every invoke.
 */
package com.fenvonix.student.ui.pay

import android.app.Activity
import com.fenvonix.student.data.bean.CurrentAddressBean

class IntentAddressExtra(private val activity: Activity, private val key: String) : Function0<CurrentAddressBean> {
    override fun invoke(): CurrentAddressBean {
        // A missing intent, extras or key, or a value of another type, yields a bean of zeros and
        // empty strings.
        return (activity.intent?.extras?.get(key)) as? CurrentAddressBean ?: CurrentAddressBean(0,"","","","","","",0)
    }
}
