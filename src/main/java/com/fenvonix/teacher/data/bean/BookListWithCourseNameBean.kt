package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 根据课程获取书本列表
 * @see [BookItemBean]
 */
data class BookListWithCourseNameBean(
    @SerializedName("course_name")
    val courseName: String,
    @SerializedName("data")
    val bookList: List<BookItemBean>
)
