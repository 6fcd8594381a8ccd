package com.fenvonix.student.bean.newedition

/**
 * 优秀格子铺列表
 */
data class ExcellentBean(
    val current_page: Int,
    val data: List<BookData>,
    val `is_all`: Int,
    val last_page: Int,
    val pageSize: Int,
    val total: Int
)
