/*
 * Wraps repository outcomes in ResultData and hands them to LiveData observers as ResultModel.
 * safeApiCall turns any thrown Exception into Error. postV then routes each case to one
 * ResultModel field: Success to success, ErrorMessage and CxRequestException to tipErrorMsg, other
 * exceptions to errorMsg, and NoResult to a fixed no-data text. The CxResponseBean overload first
 * converts the server envelope with toResultData. isInternetAvailable is a separate check of the
 * active network's transports.
 */
package com.fenvonix.student.data.bean.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.drarero.model.CxResponseBean
import com.drarero.model.ResultModel

/**
 * 结果类
 */

sealed class ResultData<out T> {
    data class Success<out T : Any>(val data: T) : ResultData<T>()
    data class Error(val exception: Exception) : ResultData<Nothing>()
    data class ErrorMessage(val message: String) : ResultData<Nothing>()
    /**
     * Carries no payload; postV turns it into the fixed no-data message.
     */
    object NoResult : ResultData<Nothing>()

    /**
     * ErrorMessage prints its bare message, and NoResult prints an empty string.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is ErrorMessage -> this.message
            else -> ""
        }
    }


}

/**
 *     try/catch代码包裹
 */
suspend fun <T> safeApiCall(call: suspend () -> ResultData<T>): ResultData<T> {
    try {
        // Exceptions thrown by call are logged and returned as Error instead of propagating.
        return call()
    } catch (e: Exception) {
        Log.e("TAG", "safeApiCall: $e")
        return ResultData.Error(e)
    }
}

fun isInternetAvailable(): Boolean {
    // With no app or no service, the function falls through to the final false.
    val connectivityManager = Utils.getApp()?.let {
        it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }
    connectivityManager?.let {
        val capabilities = it.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A null capabilities result skips to the false return.
        capabilities?.let {
            // 检查连接是否通过 Wi-Fi、蜂窝网络、以太网等提供
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
    }
    return false // 没有网络连接或无法获取连接信息
}

fun <T> MutableLiveData<ResultModel<T>>.postV(result: ResultData<T>) {
    //给ui返回result值
    if (result is ResultData.Success) {
        postValue(ResultModel(success = result.data))
    } else if (result is ResultData.ErrorMessage) {
        postValue(ResultModel(tipErrorMsg = result.message))
    } else if (result is ResultData.Error){
        // Only CxRequestException messages go to tipErrorMsg; any other exception's message, which
        // may be null, goes to errorMsg.
        if (result.exception is com.fenvonix.student.data.bean.base.CxRequestException) {
            postValue(ResultModel(tipErrorMsg = result.exception.message))
        } else{
            postValue(ResultModel(errorMsg = result.exception.message))
        }
    } else if (result is ResultData.NoResult) {
        postValue(ResultModel(noResult = "暂无数据"))
    }
}

/**
 * The program's repository hands back the server's envelope: code 200 with data is a success,
 * any other reply an error with the server's message.
 */
fun <T : Any> CxResponseBean<T>.toResultData(): ResultData<T> =
    data?.takeIf { code == 200 }?.let { ResultData.Success(it) } ?: ResultData.ErrorMessage(message ?: "")

/**
 * For example, code 200 with data posts success, while code 200 with null data, or any other code,
 * posts the server message (empty if null) as tipErrorMsg.
 */
fun <T : Any> MutableLiveData<ResultModel<T>>.postV(response: CxResponseBean<T>) = postV(response.toResultData())
