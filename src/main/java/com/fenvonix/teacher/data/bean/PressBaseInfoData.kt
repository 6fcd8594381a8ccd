/*
 * Gson reads the "is_recommend" key into the Int cooperationFlag, along with logo and
 * "press_name".
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

data class PressBaseInfoData(
    @SerializedName("is_recommend")
    val cooperationFlag: Int,
    val logo: String,
    @SerializedName("press_name")
    val pressName: String
)
