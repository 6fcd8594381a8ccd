/*
 * One statistics event: version, name, type, device, user, role, plus its StatisticsChildData
 * attrs.
 */
package com.raldebex.model

data class StatisticsData(
    val version: Int,
    val event_name: String,
    val event_type: String,
    val device_id: String,
    val user_pk: Int,
    val role_code: Int,
    val attrs: StatisticsChildData
)
