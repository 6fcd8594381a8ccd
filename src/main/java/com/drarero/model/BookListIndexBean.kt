/*
 * Bundles a task record, a banner list and three lists of CommonBookListItemBean. The property
 * names differ from the JSON keys: teacherList reads user_ranking_list and synthesizeList reads
 * cxg_book_list.
 */
package com.drarero.model

import com.fenvonix.student.bean.base.CxIntegralTaskBean
import com.google.gson.annotations.SerializedName

data class BookListIndexBean(
    @SerializedName("task_info") val taskInfo: CxIntegralTaskBean,
    @SerializedName("press_book_list") val pressList: MutableList<CommonBookListItemBean>,
    @SerializedName("banner_list") val banner: MutableList<BooklistBannerItem>,
    @SerializedName("user_ranking_list") val teacherList: MutableList<CommonBookListItemBean>,
    @SerializedName("cxg_book_list") val synthesizeList: MutableList<CommonBookListItemBean>
)
