/*
 * Holds one homepage dynamic item as an immutable data class whose properties keep snake_case
 * names with no mapping annotations, unlike the other two beans.
 */
package com.fenvonix.student.bean.mine

data class MyHomepageDynamicItemBean(
    val check_message: String,
    val check_status: Int,
    val create_time: String,
    val flash_brief: String,
    val flash_cover: String,
    val flash_size: Int,
    val flash_title: String,
    val flash_type: Int,
    val id: Int,
    val label_arr: String,
    val storage_uri: String
)
