package com.fenvonix.student.data.bean

import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.google.gson.annotations.SerializedName

/**
 * 出版社首页模型
 */
data class PressHomePageData(
    @SerializedName("banner_list")
    val bannerList: List<Banner>,
    @SerializedName("base_info")
    val baseInfo: PressBaseInfoData,
    @SerializedName("bl_list")
    val pressBookListData: List<RecommendBookListItemBean>, // 出版社书单
    val book_type_list: List<BookType>,
    @SerializedName("press_total_info")
    val pressTotalInfo: PressTotalInfo,
    @SerializedName("used_list")
    val pressTop5: List<PressBookItemBean>? = null // 出版社精品教材：5本
)
