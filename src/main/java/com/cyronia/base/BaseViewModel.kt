/*
 * Gives legacy-page ViewModels requestIO, which runs a block on the IO dispatcher inside
 * viewModelScope, so clearing the ViewModel cancels it and the caller only gets the Job back.
 */
package com.cyronia.base

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 旧页面的 ViewModel 基类：在 com.drarero.base.BaseViewModel 之上加 requestIO
 */
open class BaseViewModel : com.drarero.base.BaseViewModel() {

    /**
     * 在 IO 线程执行 block；异常只记日志，不向页面投递
     */
    fun requestIO(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the coroutine rather than being logged as an
                // error.
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "requestIO: $e")
            }
        }
}
