/*
 * Builds statistics events as JSON and posts them on an IO coroutine scope owned by the singleton.
 * Each event is an envelope with the device and user fields. It holds an attrs object that starts
 * with school, app version and live session and then takes fields for its own event. The caller
 * returns at once, and success and failure are both ignored.
 */
package com.drarero.network.statistics

import com.drarero.base.manager.DeviceIdManager
import com.drarero.base.manager.StatisticsSessionProvider
import com.drarero.base.manager.UserInfoProvider
import com.drarero.network.api.PbApiService
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Reports page views and book exposures to the statistics host. Each report is sent once, off the
 * main thread; a failed report is dropped.
 */
@Singleton
class PageStatisticsManager @Inject constructor(
    private val userInfoProvider: UserInfoProvider,
    private val statisticsSessionProvider: StatisticsSessionProvider,
    private val deviceIdManager: DeviceIdManager
) {

    /**
     * With SupervisorJob, a report that fails does not cancel the scope or the other reports. The
     * IO dispatcher suits the blocking execute call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The service is created on the first report, not when the manager is injected.
     */
    private val service by lazy { PbApiService.create() }

    fun sendEnterViewData(pageCode: String) {
        // An empty page code sends nothing. The source page is always sent as an empty string.
        if (pageCode.isEmpty()) return
        val attrs = baseAttrs().apply {
            addProperty("fromPageCode", "")
            addProperty("toPageCode", pageCode)
        }
        send { service.sendEnterViewData(event("AppPageView", "view_page", attrs)) }
    }

    fun sendExposureBookViewData(refActionName: String, isbnList: List<String>) {
        // An empty list sends nothing. Otherwise every ISBN goes into one event as a JSON array.
        if (isbnList.isEmpty()) return
        val attrs = baseAttrs().apply {
            addProperty("refActionName", refActionName)
            add("isbnList", JsonArray().apply { isbnList.forEach { add(it) } })
        }
        send { service.multiCollectBehavioralData(event("AppBookExposure", "exposure", attrs)) }
    }

    /**
     * These values are read again for each report, so a change of user or session shows up in the
     * next event.
     */
    private fun baseAttrs() = JsonObject().apply {
        addProperty("schoolId", userInfoProvider.getUserSchoolId())
        addProperty("appVersion", userInfoProvider.getAppVersion())
        addProperty("appLiveId", statisticsSessionProvider.getLiveSessionUuid())
    }

    /**
     * For example, a page view becomes
     * {"version":2,"event_name":"AppPageView","event_type":"view_page",…,"attrs":{…}} and is sent
     * as an application/json body.
     */
    private fun event(name: String, type: String, attrs: JsonObject) = JsonObject().apply {
        addProperty("version", 2)
        addProperty("event_name", name)
        addProperty("event_type", type)
        addProperty("device_id", deviceIdManager.deviceId)
        addProperty("user_pk", userInfoProvider.getUserId())
        addProperty("role_code", userInfoProvider.getUserType())
        add("attrs", attrs)
    }.toString().toRequestBody("application/json".toMediaType())

    private fun send(call: () -> Call<ResponseBody>) {
        // runCatching swallows both network and HTTP errors, with no retry. The body is closed,
        // when there is one, to release the connection.
        scope.launch { runCatching { call().execute().body()?.close() } }
    }
}
