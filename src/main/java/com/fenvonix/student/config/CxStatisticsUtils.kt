/*
 * Reports page-view statistics to a server. sendEnterViewData forwards to sendFromAndEnterViewData
 * with an empty source code. That method reads user, role, device and request ids from KVManager
 * on an IO coroutine, nests them into StatisticsData and StatisticsChildData, serializes them with
 * Gson, and posts the JSON through a Retrofit service. The response and any error are logged and
 * never passed back to the caller.
 */
package com.fenvonix.student.config

import android.annotation.SuppressLint
import android.util.Log
import com.fenvonix.student.network.ApiService
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.util.AppUtils
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 自定义统计工具
 */
object CxStatisticsUtils {

    /**
     * 上报 发送进入页面的数据（页面上报）
     */
    fun sendEnterViewData(viewCode: String) {
        // The empty fromCode is sent as ref_action_name "".
        sendFromAndEnterViewData("", viewCode)
    }

    @SuppressLint("CheckResult")
    fun sendFromAndEnterViewData(fromCode: String, toCode: String) {
        // An empty target code returns before any coroutine starts or any request is built.
        if (toCode.isEmpty()) return
        // 测试环境不上报
        if ("https://www.stat-host.example/".contains("test01")) return

        // A new scope is made on each call and not kept, so the reads and the request run off the
        // calling thread and nothing here cancels them.
        CoroutineScope(Dispatchers.IO).launch {
            // When the keys are absent, userId falls back to 0 and roleType to 1.
            val userId = KVManager.getInt("userId", 0)
            val roleType = KVManager.getInt("roleType", 1)
            val deviceId = AppUtils.getDeviceId()
            // This key is read from settingsKv, not defaultKv, and is "0" when absent.
            val requestId = KVManager.getString(KVManager.settingsKv, "appLiveUuid", "0")
            // A null device id ends the coroutine here, before any request is built.
            val data = StatisticsData(
                2, "AppPageView", "view_page", deviceId ?: return@launch, userId, roleType,
                StatisticsChildData(2, fromCode, "5.3.9", toCode, requestId)
            )
            val requestBodyText = GsonBuilder().create().toJson(data)
            Log.e("TAG", "sendFromAndEnterViewData: $requestBodyText")
            val ctbt = "application/json"
            val requestBody = requestBodyText.toRequestBody(ctbt.toMediaTypeOrNull())
            // The service proxy is created again on every report.
            RetrofitManager.getInstance().pbRetrofit.create(ApiService::class.java)
                .sendEnterViewData(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: Any) {
                        Log.e("TAG", "发送成功: $t")
                    }
                    override fun onError(e: Throwable) {
                        // There is no retry, so a failed report is dropped after logging.
                        Log.e("TAG", "onError: ${e.message}")
                    }
                    override fun onComplete() {}
                })
        }
    }

    /** 发送的请求数据 */
    private data class StatisticsData(
        val originType: Int,
        val actionName: String,
        val actionType: String,
        val deviceUid: String,
        val userId: Int,
        val roleId: Int,
        val requestParams: StatisticsChildData
    )

    /** 发送的请求详细数据 其中 uniq_code 和 ref_action_name 需要随着进页面的位置给出变化 其他为固定 */
    private data class StatisticsChildData(
        val platform_type: Int,
        val ref_action_name: String,
        val app_grade: String,
        val uniq_code: String,
        val request_id: String?
    )
}
