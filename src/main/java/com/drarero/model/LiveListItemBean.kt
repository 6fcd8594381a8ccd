/*
 * Holds one live-list entry as parsed by Gson, whose @SerializedName annotations map snake_case
 * JSON keys such as apply_num onto camelCase properties, and carries its schedule both as date
 * strings and as Long times.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class LiveListItemBean(
    val id: Int,
    val cover: String,
    val price: String,
    @SerializedName("apply_num") val applyNum: Int,
    val title: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("is_back_see") val backSee: Int,
    @SerializedName("start_time") val startTime: Long,
    @SerializedName("end_time") val endTime: Long,
)
