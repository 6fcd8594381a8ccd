package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CommonClassifyItemBean(
    val id: Int,
    val title: String,
    @SerializedName("child_list") val childList: MutableList<ClassifyChildItemBean>?,
    var selectStatus: Boolean,
    var select: Boolean
)
