package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 默认卡片信息
 */
data class DefaultCardInfoBean(
    @SerializedName("default_card_id")
    val defaultCardId: Int,
    @SerializedName("fix_price")
    val fixPrice: String,
    @SerializedName("sale_price")
    val salePrice: String
)
