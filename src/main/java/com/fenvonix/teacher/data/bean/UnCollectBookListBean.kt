package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 未收藏书单Bean
 */
data class UnCollectBookListBean(
    @SerializedName("is_collect")
    val stake: Int
)
