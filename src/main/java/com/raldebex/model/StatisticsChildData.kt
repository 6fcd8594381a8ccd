/*
 * Attrs of a statistics event: school, app version, from and to page codes, and an optional live
 * id.
 */
package com.raldebex.model

data class StatisticsChildData(
    val schoolId: Int,
    val appVersion: String,
    val fromPageCode: String,
    val toPageCode: String,
    val appLiveId: String?
)
