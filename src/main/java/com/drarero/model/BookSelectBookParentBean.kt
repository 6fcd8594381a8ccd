/*
 * One page of selectable books. list may be null, currentPage reads either current or
 * current_page, and pageCount reads last_page.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BookSelectBookParentBean(
    val list: MutableList<BookSelectBookItemBean>?,
    @SerializedName(value = "current", alternate = ["current_page"]) val currentPage: Int,
    @SerializedName("last_page") val pageCount: Int,
    @SerializedName("is_teacher_recordbook") val teacherRecordBookFlag: Int,
    val showBookTipInfo: String?
)
