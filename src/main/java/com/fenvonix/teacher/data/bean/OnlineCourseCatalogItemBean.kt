package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 在线课程目录的一章, with its lessons.
 */
data class OnlineCourseCatalogItemBean(
    val title: String,
    @SerializedName("child_list")
    val childList: List<OnlineCourseCatalogChildItemBean>
)
