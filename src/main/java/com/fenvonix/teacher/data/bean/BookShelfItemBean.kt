/*
 * Holds one book entry as Gson reads it from JSON, with each property tied to its key by
 * @SerializedName.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Only addCourseCenter, collectStake and centerId are var, so shelf and course-center state can be
 * changed on this object after parsing, while the other fields stay fixed. The class has no
 * no-argument constructor, so Gson fills fields directly and a missing key leaves a String null or
 * an Int at 0.
 */
data class BookShelfItemBean(
    @SerializedName("book_id")
    val bookId: Int,
    /**
     * 书籍专属Id,在我的书库中是相同的
     */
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
    /**
     * 当前教师是否已将书籍上架至教师书库
     */
    @SerializedName("add_course_center")
    var addCourseCenter: Int,
    /**
     * 是否加入书架
     */
    @SerializedName("is_join_my_shelf")
    var collectStake: Int,
    /**
     * 书籍在教师书库 - 书籍id
     */
    @SerializedName("course_book_id")
    var centerId: Int,
    /**
     * 学习人次
     */
    @SerializedName("study_num")
    val studyNum: Int,
    /**
     * 书籍发布状态 是否为已发布
     * 1：已上架
     * 2|0：未上架
     */
    @SerializedName("is_published")
        val bookPublishedStatus: Int,
    /**
     *  适读人群
     */
    @SerializedName("major_object")
        val majorObject: String,
    /**
     *  适用对象
     */
    @SerializedName("suit_object")
        val suitObject: String
)
