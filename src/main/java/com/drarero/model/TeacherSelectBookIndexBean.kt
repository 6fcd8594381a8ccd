/*
 * Holds a teacher's course list for book selection, with a reject status code and a course status
 * code.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class TeacherSelectBookIndexBean(
    @SerializedName("book_list") val bookList: MutableList<TeacherSelectBookItemBean>,
    val rejectStatus: Int,
    val teacherCourseStatus: Int
)
