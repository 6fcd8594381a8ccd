/*
 * Gson model of one resource application's details: its order number, email, target and course
 * names, the press name, and handle_list, with a status for each press. The JSON field is_handle
 * is read into handleStatus.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ApplyResourceDetailBean(
    val cover: String,
    val title: String,
    @SerializedName("create_time") val createTime: String,
    @SerializedName("order_sn") val orderSn: String,
    val email: String,
    @SerializedName("suit_obj_name") val suitObjName: String,
    @SerializedName("suit_course") val suitCourse: String,
    @SerializedName("apply_type") val applyType: Int,
    @SerializedName("is_handle") val handleStatus: Int,
    @SerializedName("handle_list") val handleList: MutableList<ApplyResourcePressHandleItemBean>,
    @SerializedName("press_name") val pressName: String
)
