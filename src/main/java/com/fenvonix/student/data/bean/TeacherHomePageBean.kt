package com.fenvonix.student.data.bean

import com.drarero.model.HomepageBannerItemBean
import com.drarero.model.RecommendPressBean
import com.drarero.model.RecommendBookAllDataBean
import com.drarero.model.CommonBookListItemBean
import com.google.gson.annotations.SerializedName

/**
 * 老师首页json数据
 *
 * @param recommendBooks  推荐书籍
 * @param recommendBookList 推荐书单
 * @param pressList  推荐出版社
 * @param adList 广告
 * */

data class TeacherHomePageBean(
    @SerializedName("banner_list")
    val adList: List<HomepageBannerItemBean>,
    @SerializedName("index_re_books")
    val recommendBooks: List<RecommendBookAllDataBean>,
    @SerializedName("r_book_list")
    val recommendBookList: List<CommonBookListItemBean>,
    @SerializedName("press_list")
    val pressList: RecommendPressBean,
    val backtoCount: Int = 0,
    @SerializedName("personalise_flag") val personaliseFlag: Int = 0
)
