/*
 * Reads appLiveUuid from the settings store, giving "0" when it is missing, null or an empty
 * string.
 */
package com.fenvonix.teacher.config

import com.drarero.base.manager.StatisticsSessionProvider
import javax.inject.Inject

class TeacherStatisticsSessionProvider @Inject constructor() : StatisticsSessionProvider {
    override fun getLiveSessionUuid(): String {
        val value = KVManager.getString(KVManager.settingsKv, "appLiveUuid", "0").orEmpty()
        return value.ifEmpty { "0" }
    }
}
