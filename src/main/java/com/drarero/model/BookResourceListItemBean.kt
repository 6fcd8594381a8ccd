/*
 * One resource list row: cover, title, integer type and id, with suit_course_arr and view_num
 * mapped to camel-case names.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BookResourceListItemBean(
    val cover: String,
    val title: String,
    @SerializedName("suit_course_arr") val suitCourseArr: String,
    val type: Int,
    @SerializedName("view_num") val viewNum: Int,
    val id: Int
)
