package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 是否收藏该书单json数据
 *
 * @param stake 是否收藏
 */
data class UnCollectBookListBean(
    @SerializedName("is_collect")
    val stake: Int
)
