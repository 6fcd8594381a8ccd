/*
 * Carries one flash item with its teacher's name and logo, mapping snake_case JSON keys to
 * properties through Gson SerializedName annotations.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * id needs no annotation because its JSON key matches the property name.
 */
data class TeacherDynamicItemBean(
    @SerializedName("flash_cover") val flashCover: String,
    @SerializedName("flash_duration") val flashDuration: Long,
    @SerializedName("flash_title") val flashTitle: String,
    val id: Int,
    @SerializedName("storage_uri") val storageUri: String,
    @SerializedName("teacher_logo") val teacherLogo: String,
    @SerializedName("teacher_name") val teacherName: String,
    @SerializedName("create_time") val createTime:String
)
