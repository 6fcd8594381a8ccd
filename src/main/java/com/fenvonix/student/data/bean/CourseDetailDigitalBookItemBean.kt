package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 课程详情->课程->当前课程有关信息->教师端电子教材 相关数据
 *
 * @property author 作者
 * @property bookName 课本名
 * @property courseBookId course book id
 * @property courseTeacherId 课程教师
 * @property cover 课本封面地址
 * @property distributeNum 已分配数
 * @property isDistribute 是否已分配
 * @property majorObject 专业对象
 * @property studyNum 学习人数
 * @property suitObject 适合对象
 * @property bookStatus 课本状态
 * @property uniqCode 唯一编码
 * @property bookType 课本类型
 * @property bookPublishedStatus 是否已经出版
 * @property digitalActiveStake 电子教材启用状态
 */
data class CourseDetailDigitalBookItemBean(
    @SerializedName("author")
    val author: String,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("course_book_id")
    val courseBookId: Int,
    @SerializedName("course_teacher_id")
    val courseTeacherId: Int,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("distribute_num")
    val distributeNum: Int,
    @SerializedName("is_distribute")
    val isDistribute: Int,
    @SerializedName("major_object")
    val majorObject: String,
    @SerializedName("study_num")
    val studyNum: Int,
    @SerializedName("suit_object")
    val suitObject: String,
    @SerializedName("book_status")
    val bookStatus: Int,
    @SerializedName("uniq_code")
    val uniqCode: String,
    @SerializedName("book_type")
    val bookType: Int,
    @SerializedName("is_published")
    val bookPublishedStatus: Int,
    @SerializedName("digital_is_active")
    val digitalActiveStake: Int,
    @SerializedName("book_id")
    val bookId: Int
)
