package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 积分商城页面数据对象
 */
data class IntegralMallPageData(
    val total: Int,
    val current_page: Int,
    val pageSize: Int,
    val last_page: Int,
    val list: MutableList<IntegralMallGoodsItemBean>,
    // 积分账户所剩积分数
    @SerializedName("usable_points")
    val usablePoints: Int
)
