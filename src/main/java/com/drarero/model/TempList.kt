/*
 * Carries one page of list items with its paging counters and flag fields, keyed by property name
 * unless @SerializedName gives another key.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class TempList<T>(
    val list: MutableList<T>,
    val total: Int,
    val current: Int,
    val last: Int,
    val limit: Int,
    val size: Int,
    @SerializedName("is_ebook_addclass") val temp: Int,
    val data: MutableList<T>? = null,
    val ossDomain: String? = null,
    val visible2Student: Int = 0,
    @SerializedName("personalise_flag") val personaliseFlag: Int = 0
)
