package com.fenvonix.student.mvvm.data.api

import android.util.Log
import com.hjq.toast.Toaster
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches what a view model's request coroutine throws, so that a failed request is logged under
 * its error code instead of ending the app. With showErrorMsg the user is also told errMsg (the
 * exception's message when errMsg is empty).
 */
class GlobalCoroutineExceptionHandler(
    private val errCode: Int,
    private val errMsg: String = "",
    private val showErrorMsg: Boolean = false
) : CoroutineExceptionHandler {

    override val key: CoroutineContext.Key<*> get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("GlobalCoroutineException", "errCode: $errCode, errMsg: $errMsg", exception)
        if (showErrorMsg) Toaster.show(errMsg.ifEmpty { exception.message ?: "" })
    }
}
