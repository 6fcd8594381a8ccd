package com.fenvonix.teacher.data.bean

import com.drarero.model.CommonClassifyItemBean
import com.drarero.model.OnlineCourseItemBean
import com.google.gson.annotations.SerializedName

/**
 * 在线课程首页 and its paged course list (bottomList, page [currentPage] of [lastPage]).
 */
data class OnlineCourseHomePageBean(
    @SerializedName("cxg_recommend_list")
    val cxgRecommendList: List<OnlineCourseItemBean>?,
    @SerializedName("classify_list")
    val classifyList: List<CommonClassifyItemBean>?,
    @SerializedName("new_course_list")
    val newCourseList: List<OnlineCourseItemBean>?,
    @SerializedName("bottom_list")
    val bottomList: List<OnlineCourseItemBean>,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("last_page")
    val lastPage: Int
)
