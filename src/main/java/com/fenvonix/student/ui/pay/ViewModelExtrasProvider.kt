/*
 * Supplies ViewModel creation extras, using the given producer when one is present and the
 * activity's default extras otherwise.
 */
package com.fenvonix.student.ui.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()  ?: activity.defaultViewModelCreationExtras
    }
}
