/*
 * Gson-mapped payload for a book list page: banner entries, three lists of common book items, and
 * one integral task record.
 */
package com.fenvonix.teacher.data.bean

import com.drarero.model.CommonBookListItemBean
import com.fenvonix.student.bean.base.CxIntegralTaskBean
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from their JSON keys, for example user_ranking_list fills teacherList, so
 * renaming a property must keep its SerializedName value.
 */
data class BookListPageBean(
    @SerializedName("banner_list")
    val banner: List<BookListBannerItem>,
    @SerializedName("cxg_book_list")
    val synthesizeList: List<CommonBookListItemBean>,
    @SerializedName("user_ranking_list")
    val teacherList: List<CommonBookListItemBean>,
    @SerializedName("press_book_list")
    val pressList: List<CommonBookListItemBean>,
    @SerializedName("task_info")
    val taskInfo: CxIntegralTaskBean
)
