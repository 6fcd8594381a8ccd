/*
 * Pairs one page of style book items from the list key with the paging metadata from the page key.
 */
package com.fenvonix.teacher.bean.quickbook

import com.drarero.model.StylebookInfoItemBean
import com.google.gson.annotations.SerializedName

data class MyStyleBookListBean (
    //页码
    @SerializedName(value = "page")
    val page : MyApplyStyleBookPageBean,
    //列表
    @SerializedName(value = "list")
    val list : List<StylebookInfoItemBean>
)
