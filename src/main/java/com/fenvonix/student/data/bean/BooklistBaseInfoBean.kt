/*
 * Holds a book list's base details as parsed by Gson, with press_name mapped to anonymousName and
 * label mapped to tagStr.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class BooklistBaseInfoBean(
    val title: String,
    val cover: String,
    val brief: String,

    @SerializedName("show_type")
    val showType: Int,
    val anonymous: Int,
    @SerializedName("press_name")
    val anonymousName: String? = null,

    @SerializedName("label")
    val tagStr: String? = null
)
