/*
 * Supplies ViewModel creation extras lazily: the optional producer's result if it is non-null,
 * otherwise the activity's defaults.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProvider(
    private val extrasProducer: kotlin.Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
