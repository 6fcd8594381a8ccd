package com.fenvonix.teacher.bean.homepage

import com.google.gson.annotations.SerializedName

/**
 * 推荐出版社item
 */
data class HomepageRecommendPressItemBean(

    //出版社id
    @SerializedName("press_id")
    val pressId: Int,

    //出版社名称
    @SerializedName("press_name")
    val pressName: String,

    //出版社logo
    @SerializedName("press_logo")
    val pressCover: String,

    //查看次数
    @SerializedName("view_num")
    val seeCount: Int,
) {
}
