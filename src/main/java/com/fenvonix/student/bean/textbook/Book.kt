package com.fenvonix.student.bean.textbook

import com.google.gson.annotations.SerializedName

/**
 * 课本信息
 */
data class Book(
    val ISBN: String, // ISBN编号
    val author: String, // 作者
    val book_name: String, // 课本名称
    val cover: String, // 封面链接
    val original_price: String, // 定价
    val press_name: String, // 出版社名称
    val press_id: Int, // 出版社id
    val publish_time: String, // 出版时间
    val used_num: Int, // 已发布闲置数量
    @SerializedName("is_new_version")
    val newVersionStatus: Int, // 新旧版本状态值
    @SerializedName("is_excellent")
    val excellentStatus: Int, // 优选状态值
    var itemType: Int = 1, // adapter多样式区分
    @SerializedName("is_digital")
    val digitalStatus: Int, // 数字码配课状态值
    @SerializedName("is_new_pattern")
    val newPatternStatus: Int, // 新旧模式状态值
    val excellent: Int // 优选值
)
