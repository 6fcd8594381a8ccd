/*
 * Holds one national-plan textbook entry read from JSON by Gson: SerializedName maps the
 * snake_case and upper-case ISBN keys onto camelCase properties, while unannotated ones such as
 * id, author and cover match by name.
 */
package com.fenvonix.student.bean.textbook

import com.google.gson.annotations.SerializedName

/**
 * The collect, view and teacher counts and the passing rate are strings, but the style-book flag
 * and applicant count are ints; bookId defaults to 0 when a caller omits it.
 */
data class NationalPlanBookItemBean(

    val id: String, // 教材id
    @SerializedName("book_name")
    val bookName: String, // 书名
    val author: String, // 作者
    @SerializedName("ISBN")
    val isbn: String, // isbn编号
    @SerializedName("publish_time")
    val publishTime: String, // 出版时间
    val cover: String, // 封面
    @SerializedName("press_name")
    val pressName: String, // 出版社名称
    @SerializedName("collect_num")
    val collectNum: String, // 收藏数
    @SerializedName("view_num")
    val viewNum: String, // 浏览数
    @SerializedName("teacher_num")
    val teacherNum: String, // 数字资源教师数
    @SerializedName("is_stylebook")
    val styleBookStake: Int, // 是否申请教材配套权限
    @SerializedName("stylebook_apply_num")
    val stylebookApplyNum: Int, // 申请教材配套权限人数
    @SerializedName("stylebook_passing_rate")
    val stylebookPassingRate: String, // 申请通过率,
    @SerializedName("book_id") val bookId: Int = 0
)
