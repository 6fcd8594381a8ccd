/*
 * Returns the activity's default ViewModel factory each time it is invoked, for building
 * ViewModels scoped to that activity.
 */
package com.fenvonix.student.ui.activity.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class GiftPacksPayFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
