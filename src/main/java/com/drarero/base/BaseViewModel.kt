/*
 * Runs repository calls on the IO dispatcher inside viewModelScope and posts exactly one result
 * object per call to the caller's LiveData. doNet unwraps a CxResponseBean into success, a server
 * error or a tip message, while doNetJsonObject passes the raw JsonObject through. Results go
 * through postValue because the coroutine is off the main thread, so observers receive them later
 * on the main thread. Several quick posts can collapse into the latest one.
 */
package com.drarero.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarero.model.CxResponseBean
import com.drarero.model.ErrorWithCode
import com.drarero.model.ResultModel
import com.drarero.model.ResultModelV2
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 网络请求在 IO 线程执行，结果以 ResultModel 投递到 LiveData：
 * code 200 且有 data 时为 success；其余响应为 errorWithCode（带服务端 code 与 message）；
 * 请求本身失败（网络、解析等异常）时为 tipErrorMsg。
 */
open class BaseViewModel : ViewModel() {

    val TAG: String = javaClass.simpleName

    fun <T> doNet(data: MutableLiveData<ResultModel<T>>, repositoryInvocation: suspend () -> CxResponseBean<T>): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val result: ResultModel<T> = try {
                val response = repositoryInvocation()
                val payload = response.data
                // Both checks are needed: a 200 response with null data still counts as an error.
                // For example, code 200 with data null gives errorWithCode(200, message).
                if (response.code == SUCCESS_CODE && payload != null) {
                    ResultModel(success = payload)
                } else {
                    ResultModel(errorWithCode = ErrorWithCode(response.code, response.message))
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is not posted as a network failure.
                throw e
            } catch (e: Exception) {
                ResultModel(tipErrorMsg = e.message ?: NET_ERROR_TIP)
            }
            data.postValue(result)
        }

    /**
     * 原样投递接口返回的 JsonObject，由页面自己解析；请求失败时为 errorInfo
     */
    fun doNetJsonObject(liveData: MutableLiveData<ResultModelV2>, request: suspend () -> JsonObject): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                ResultModelV2(result = request())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A thrown exception without a message falls back to the fixed Chinese tip.
                ResultModelV2(errorInfo = e.message ?: NET_ERROR_TIP)
            }
            liveData.postValue(result)
        }

    companion object {
        private const val SUCCESS_CODE = 200
        private const val NET_ERROR_TIP = "网络请求失败,请稍后重试"
    }
}
