/*
 * Holds one student message parsed by Gson, with the creation time kept as a raw string.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class StudentMsgItemBean(
        @SerializedName("create_time") val createTime: String,
        @SerializedName("content") val content: String,
        @SerializedName("title") val title: String
)
