package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 课程详情的课程页面中课本(实体、电子)信息
 *
 * 说明：
 * 1.书本id可能以 "book_id" 或 "id" 返回
 *
 * @property bookId 课本id
 * @property cover 课本封面
 * @property author 课本作者
 * @property bookCode 课本唯一编码
 * @property joinStake 是否加入
 * @property bookName 课本名
 * @property activeType 激活类型
 * @property suitObject 教学对象
 * @property majorObject 专业
 * @property classNum 班级数
 * @property courseBookId course book id
 * @property ISBN 课本的ISBN
 * @property orderNum 订单期数
 * @property publishTime 出版时间
 * @property pressName 出版社
 * @property teacherNum 教师数
 * @property digitalStake 是否为电子教材
 * @property brief 内容简介
 */
data class CourseDetailBookItemBean(
    @SerializedName(value = "book_id", alternate = ["id"])
    val bookId: Int,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("uniq_code")
    val bookCode: String,
    @SerializedName("is_join")
    val joinStake: Int,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("active_type")
    val activeType: Int,
    @SerializedName("suit_object")
    val suitObject: String,
    @SerializedName("major_object")
    val majorObject: String,
    @SerializedName("class_num")
    val classNum: Int,
    @SerializedName("course_book_id")
    val courseBookId: Int,
    @SerializedName("ISBN")
    val ISBN: String,
    @SerializedName("order_num")
    val orderNum: String,
    @SerializedName("publish_time")
    val publishTime: String,
    @SerializedName("press_name")
    val pressName: String,
    @SerializedName("teacher_num")
    val teacherNum: Int,
    @SerializedName("is_digital")
    val digitalStake: Int,
    @SerializedName("brief")
    val brief: String? = null
)
