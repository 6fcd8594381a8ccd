/*
 * Describes one textbook entry; SerializedName maps the is_ prefixed JSON flags onto Int fields
 * with other names.
 */
package com.fenvonix.student.bean.textbook

import com.google.gson.annotations.SerializedName

/**
 * itemType is the only mutable field and defaults to 1; excellent and excellentStatus are read
 * from two different keys.
 */
data class Default(
    val ISBN: String,
    val author: String,
    val book_name: String,
    val cover: String,
    val original_price: String,
    val press_name: String,
    val press_id: Int,
    val publish_time: String,
    val used_num: Int,
    @SerializedName("is_new_version")
    val newVersionStatus: Int,

    @SerializedName("is_excellent")
    val excellentStatus: Int,

    var itemType:Int =1,

    @SerializedName("is_digital")
    val digitalStatus: Int,

    @SerializedName("is_new_pattern")
    val newPatternStatus: Int,
    val excellent: Int
)
