/*
 * A resource-centre entry with a path, a file type name and a count. suitCourse, suitBook and
 * sourceName come from snake-case keys.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CourseResCenterItemBean(
    val title: String,
    val path: String,
    val id: Int,
    val fileTypeName: String,
    val type: Int,
    val fileNums: Int,
    @SerializedName("suit_course") val suitCourse: String,
    @SerializedName("suit_book") val suitBook: String,
    @SerializedName("source_name") val sourceName: String
)
