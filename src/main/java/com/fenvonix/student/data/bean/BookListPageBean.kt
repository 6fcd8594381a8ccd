/*
 * Groups what Gson reads for the book list page: banners, three RecommendBookListItemBean lists
 * under separate keys, and task info.
 */
package com.fenvonix.student.data.bean

import com.fenvonix.student.bean.base.CxIntegralTaskBean
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys, for example synthesizeList reads "cxg_book_list", so a
 * rename must leave the annotations alone.
 */
data class BookListPageBean(
    @SerializedName("banner_list")
    val banner: List<BookListBannerItem>,

    @SerializedName("cxg_book_list")
    val synthesizeList: List<RecommendBookListItemBean>,

    @SerializedName("user_ranking_list")
    val teacherList: List<RecommendBookListItemBean>,

    @SerializedName("press_book_list")
    val pressList: List<RecommendBookListItemBean>,

    @SerializedName("task_info")
    val taskInfo: CxIntegralTaskBean
)
