package com.fenvonix.teacher.data.bean

/**
 * 分类的子类
 */
data class EBookClassifyChildItemBean(
    val id: Int,
    val title: String
)
