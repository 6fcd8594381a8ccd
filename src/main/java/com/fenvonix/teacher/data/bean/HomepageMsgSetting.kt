package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 首页新书消息数
 */
data class HomepageMsgSetting(
    @SerializedName("new_book_msg") val msgCount: Int
)
