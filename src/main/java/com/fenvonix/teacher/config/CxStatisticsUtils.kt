/*
 * Reports page-view analytics events. Both public functions end in sendFromAndEnterViewData. It
 * skips the send when the target page code is empty. Otherwise it builds a StatisticsData record
 * on an IO coroutine from the stored user id, the device id and the stored live id, then
 * serializes it to JSON and posts it through PbApiService.
 */
package com.fenvonix.teacher.config

import com.fenvonix.teacher.util.AppUtils
import com.raldebex.model.StatisticsChildData
import com.raldebex.model.StatisticsData
import com.drarero.network.api.PbApiService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object CxStatisticsUtils {
    fun sendEnterViewData(viewCode: String) {
        // An empty fromCode means the event records no source page; the toCode check below still
        // applies.
        sendFromAndEnterViewData("", viewCode)
    }

    fun sendFromAndEnterViewData(fromCode: String, toCode: String) {
        //toCode 目标页面，为空时不上报
        if (toCode.isEmpty()) {
            return
        }

        // 测试地址时不上报
        if ("https://www.host.example/".contains("test01")) return

        // Each call starts its own scope and is not awaited, so the caller returns at once and
        // never sees a result or an error.
        CoroutineScope(Dispatchers.IO).launch {
            val userId = KVManager.getInt("userId", 0)
            val uuid = AppUtils.getDeviceId()
            // Reads from the settings store and defaults to "0" when no value is saved; userId
            // above defaults to 0 the same way.
            val appLiveUid = KVManager.getString(KVManager.settingsKv, "appLiveUuid", "0")
            val data = StatisticsData(
                version = 2,
                event_name = "AppPageView",
                event_type = "view_page",
                device_id = uuid!!,
                user_pk = userId,
                role_code = 1,
                attrs = StatisticsChildData(
                    schoolId = 2,
                    appVersion = "5.5.7",
                    fromPageCode = fromCode,
                    toPageCode = toCode,
                    appLiveId = appLiveUid
                )
            )
            val gson: Gson = GsonBuilder().create()
            val json = gson.toJson(data)
            val body = json.toRequestBody("application/json".toMediaTypeOrNull())
            // A failed send is caught and only printed, so that event is dropped and never
            // retried.
            try {
                PbApiService.create().sendEnterViewData(body).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
