/*
 * One shelf book as Gson decodes it, each property bound to its JSON key.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Only addCourseCenter, collectStake and centerId are var, so those three can be updated on an
 * existing instance after decoding.
 */
data class BookShelfItemBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("uniq_code")
    val uniqCode: String,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("add_course_center")
    var addCourseCenter: Int,
    // 收藏
    @SerializedName("is_join_my_shelf")
    var collectStake: Int,
    @SerializedName("course_book_id")
    var centerId: Int,
    @SerializedName("study_num")
    val studyNum: Int,
    @SerializedName("is_published")
    val bookPublishedStatus: Int,
    @SerializedName("major_object")
    val majorObject: String,
    @SerializedName("suit_object")
    val suitObject: String
)
