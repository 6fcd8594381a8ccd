package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * @ClassName: GetEquitiesBean
 * @Description: 权益
 */
data class GetEquitiesBean(
    @SerializedName("etime")
    val endTime: String,
    @SerializedName("etime_str")
    val endTimeStr: String
)
