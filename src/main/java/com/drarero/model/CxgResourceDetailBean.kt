package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CxgResourceDetailBean(
    val brief: String,
    @SerializedName("suit_obj_name") val suitObjName: String,
    @SerializedName("suit_course_arr") val suitCourseArr: String,
    val cover: String,
    val title: String,
    val type: String,
    @SerializedName("apply_id") val applyId: Int,
    val collectStatus: Int,
    val applyStatus: Int,
    val needApply: Int,
    val onlineViewStatus: Int,
    val typeId: Int,
    @SerializedName("storage_uri") val storageUri: String
)
