/*
 * Wraps a typed item list and integer counters; Gson reads temp from key is_ebook_addclass.
 */
package com.fenvonix.student.data.bean.base

import com.google.gson.annotations.SerializedName

data class TempList<T>(
    val list: List<T>,
    val total: Int,
    val current: Int,
    val last: Int,
    val limit: Int,
    val size: Int,
    @SerializedName("is_ebook_addclass")
    val temp: Int
)
