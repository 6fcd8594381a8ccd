/*
 * A deferred supplier that returns the activity's default ViewModel factory when invoked, not when
 * constructed.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
