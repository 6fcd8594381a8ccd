package com.fenvonix.teacher.data.bean

import com.drarero.model.Banner
import com.drarero.model.CommonBookListItemBean
import com.google.gson.annotations.SerializedName
import com.drarero.model.PressBookItemBean

/**
 * 某版教材分销首页
 */
data class PressHomePageData(
        @SerializedName("banner_list")
        val bannerList: List<Banner>,
        @SerializedName("base_info")
        val baseInfo: PressBaseInfoData,
        @SerializedName("bl_list")
        val pressBookListData: MutableList<CommonBookListItemBean>,
        @SerializedName("book_type_list")
        val bookTypeList: List<BookType>,
        @SerializedName("press_total_info")
        val pressTotalInfo: PressTotalInfo,
        @SerializedName("used_list")
        val pressTop5: MutableList<PressBookItemBean>? = null,
)
