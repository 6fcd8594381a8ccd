/*
 * Gson-mapped category tree node; childList nests subcategories of the same type and is null when
 * child_list is absent.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class PressClassifyItem(
    @SerializedName("book_type_id")
    val bookTypeId: Int,
    val title: String,
    @SerializedName("child_list")
    val childList: List<PressClassifyItem>? = null
)
