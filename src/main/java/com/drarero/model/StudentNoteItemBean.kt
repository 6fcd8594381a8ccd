/*
 * One student note; noteType is an Int code and createTime stays a String.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class StudentNoteItemBean(
    val noteType: Int,
    val cover: String,
    val content: String,
    val text: String,
    @SerializedName("create_time") val createTime: String
)
