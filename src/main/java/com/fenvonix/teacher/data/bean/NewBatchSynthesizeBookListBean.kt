/*
 * Wraps the book list that Gson reads from the cxg_book_list key as synthesizeList.
 */
package com.fenvonix.teacher.data.bean

import com.drarero.model.CommonBookListItemBean
import com.google.gson.annotations.SerializedName

data class NewBatchSynthesizeBookListBean(
    //合成书籍列表
    @SerializedName("cxg_book_list")
    val synthesizeList: List<CommonBookListItemBean>
)
