/*
 * Holds end-time data read from JSON, with Gson mapping the keys etime and etime_str onto endTime
 * and endTimeStr.
 */
package com.fenvonix.student.mvvm.data.bean

import com.google.gson.annotations.SerializedName

data class GetEquitiesBean(
    @SerializedName("etime")
    val endTime: String,
    @SerializedName("etime_str")
    val endTimeStr: String,
)
