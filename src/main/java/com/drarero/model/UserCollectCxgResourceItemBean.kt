/*
 * One collected resource; type is an Int code and dataId identifies the collected item.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class UserCollectCxgResourceItemBean(
    val cover: String,
    val title: String,
    @SerializedName("suit_course_arr") val suitCourseArr: String,
    val type: Int,
    @SerializedName("data_id") val dataId: Int
)
