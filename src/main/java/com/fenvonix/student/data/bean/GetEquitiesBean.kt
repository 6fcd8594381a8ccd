/*
 * Gson maps JSON keys etime and etime_str onto two end-time strings.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class GetEquitiesBean(
    @SerializedName("etime")
    val endTime: String,
    @SerializedName("etime_str")
    val endTimeStr: String
)
