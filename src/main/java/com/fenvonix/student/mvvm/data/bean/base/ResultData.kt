/*
 * Runs suspend API calls so failures come back as ResultData.Error instead of being thrown,
 * reports whether a usable network transport is active, and turns each ResultData into a
 * ResultModel posted on LiveData. safeApiCall and postV can be chained: the wrapped result is
 * passed straight to postV.
 */
package com.fenvonix.student.mvvm.data.bean.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.fenvonix.student.CxApplication

/**
 * Any Exception thrown by call is logged and returned as Error, so callers branch on the result
 * rather than catching.
 */
suspend fun <T : Any> safeApiCall(call: suspend () -> ResultData<T>): ResultData<T> {
    return try {
        call()
    } catch (e: Exception) {
        Log.e("TAG", "safeApiCall: $e")
        ResultData.Error(e)
    }
}

/**
 * True only if the active network has Wi-Fi, cellular or Ethernet transport; a missing context,
 * manager, network or capabilities gives false.
 */
fun isInternetAvailable(): Boolean {
    val connectivityManager =
        CxApplication.context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return connectivityManager?.let { cm ->
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)
        capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    } ?: false
}



fun <T> MutableLiveData<ResultModel<T>>.postV(index: ResultData<T>) {
    when (index) {
        is ResultData.Success -> {
            postValue(ResultModel(success = index.data))
        }
        is ResultData.ErrorMessage -> {
            postValue(ResultModel(tipErrorMsg = index.message))
        }
        is ResultData.Error -> {
            // Request exceptions carry a message meant to be shown to the user
            if (index.exception is CxRequestException) {
                postValue(ResultModel(tipErrorMsg = index.exception.message))
            } else {
                postValue(ResultModel(errorMsg = index.exception.message))
            }
        }
        is ResultData.NoResult -> {
            // NoResult carries no message, so a fixed text fills noResult.
            postValue(ResultModel(noResult = "暂无数据"))
        }
    }
}
