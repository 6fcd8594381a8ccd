/*
 * Adapts a Kotlin function to the Observer interface, so LiveData calls it with each emitted value
 * while equality comes from the wrapped function rather than the wrapper instance.
 */
package com.fenvonix.teacher.ui.book.paper

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
internal class BookDetailActivityObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter compares by its delegate, and hashCode
            // uses the same delegate, so equal wrappers also hash alike.
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
