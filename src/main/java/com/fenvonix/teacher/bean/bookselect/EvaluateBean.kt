package com.fenvonix.teacher.bean.bookselect

/**
 * @Description: 教材评价信息
 *
 */
data class EvaluateBean(
    var starCount: Int, //评分几颗星
    val title: String, //标题
    val des: String, //描述
)
