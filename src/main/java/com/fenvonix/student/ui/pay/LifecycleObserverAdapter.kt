/*
 * Adapts a function to an androidx Observer, passing each value straight to it. Equality and hash
 * follow the wrapped function.
 */
package com.fenvonix.student.ui.pay

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T>(private val function: (t: T) -> Unit) : FunctionAdapter, Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Matches any FunctionAdapter observer whose delegate equals this one's.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
