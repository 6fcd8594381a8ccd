/*
 * Returns the activity's ViewModelStore whenever invoked, so the lookup is deferred.
 */
package com.fenvonix.student.ui.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
