/*
 * Returns the activity's ViewModelStore on each call, so ViewModels obtained through it share the
 * activity's lifetime.
 */
package com.fenvonix.student.ui.activity.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class GiftPacksPayStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
