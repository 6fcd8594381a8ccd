/*
 * Pairs a course name with the BookItemBean list Gson reads from the "data" key.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class BookListWithCourseNameBean(
    @SerializedName("course_name")
    val courseName: String,

    @SerializedName("data")
    val bookList: List<BookItemBean>
)
