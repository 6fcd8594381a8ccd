/*
 * Combines a course's base info with its paper and digital book lists, read from JSON by Gson.
 */
package com.fenvonix.student.data.bean

import com.drarero.model.CoursewareItemBean
import com.google.gson.annotations.SerializedName

data class CourseDetailBean(
    @SerializedName("info") val info: CourseDetailBaseInfoBean,
    @SerializedName("course_book_list") val bookList: List<CourseDetailBookItemBean>,
    @SerializedName("digital_book_list") val digitalBookList: List<CourseDetailDigitalBookItemBean>,
    val coursewareList: MutableList<CoursewareItemBean>? = null,
    val createCourseRootStatus: Int = 0
)
