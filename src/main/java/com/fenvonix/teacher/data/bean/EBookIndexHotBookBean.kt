package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 电子书首页-热门推荐 (one more page of it)
 */
data class EBookIndexHotBookBean(
    @SerializedName("hot_book_list")
    val hotBookList: List<EbookListItemBean>
)
