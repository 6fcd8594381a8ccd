/*
 * Full details of one resource. The is_ and need_apply keys become the integer fields
 * collectStatus, applyStatus, needApply and onlineViewStatus. type is text while typeId is an
 * integer, and storageUri gives the file address.
 */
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
    @SerializedName("is_collect") val collectStatus: Int,
    @SerializedName("is_apply") val applyStatus: Int,
    @SerializedName("need_apply") val needApply: Int,
    @SerializedName("is_oneline_view") val onlineViewStatus: Int,
    @SerializedName("type_id") val typeId: Int,
    @SerializedName("storage_uri") val storageUri: String
)
