/*
 * Wraps a lambda taking a nullable value as a LiveData Observer that passes each changed value to
 * it. It also exposes the lambda through FunctionAdapter, so two such observers compare equal when
 * they wrap the same lambda.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function: Function1<T?, Unit>) :
    Observer<T?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) {
        function(value)
    }

    /**
     * Equal to any other Observer that is also a FunctionAdapter wrapping the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
