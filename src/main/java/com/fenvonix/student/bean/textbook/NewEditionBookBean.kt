package com.fenvonix.student.bean.textbook

/**
 * @Description: 最新教材
 */
data class NewEditionBookBean(
    val ISBN: String?,
    val author: String?,
    val book_name: String?,
    val cover: String?,
    val id: Int?,
    val original_price: String?,
    val press_id: Int?,
    val press_name: String?,
    val publish_time: String?
)
