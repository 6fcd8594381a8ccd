/*
 * Wraps a Kotlin function as a LiveData Observer, forwarding each changed value to it.
 */
package com.fenvonix.student.ui.book.paper

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality compares the wrapped functions, so two adapters around the same lambda count as
     * equal observers.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*>) && (other is FunctionAdapter) && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    @Suppress("UNCHECKED_CAST")
    override fun getFunctionDelegate(): Function<*> = function as Function<*>
}
