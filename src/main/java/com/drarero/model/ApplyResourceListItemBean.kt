/*
 * Gson model of one list row: cover, title, creation time, target and course names, with apply_id
 * as its integer key.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ApplyResourceListItemBean(
    val cover: String,
    @SerializedName("create_time") val createTime: String,
    val title: String,
    @SerializedName("suit_obj_name") val suitObjName: String,
    @SerializedName("suit_course") val suitCourse: String,
    @SerializedName("apply_id") val applyId: Int
)
