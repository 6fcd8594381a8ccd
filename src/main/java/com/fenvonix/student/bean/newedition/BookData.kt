package com.fenvonix.student.bean.newedition

/**
 * 优秀格子铺列表数据子项
 */
data class BookData(
    val ISBN: String,
    val author: String,
    val book_name: String,
    val cover: String,
    val id: Int,
    val original_price: String,
    val press_name: String,
    val publish_time: String,
    val press_id: Int,
    val flash_id: Int,
    val award_detail:String = "国家级",
    val book_level_name: String = "优秀"
)
