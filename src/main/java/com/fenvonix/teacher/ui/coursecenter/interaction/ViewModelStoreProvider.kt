/*
 * A deferred supplier that returns the activity's ViewModelStore each time it is invoked.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
