package com.fenvonix.teacher.data.bean

import com.drarero.model.OnlineCourseItemBean
import com.google.gson.annotations.SerializedName

/**
 * 在线课程详情: the course, its press, what the user holds of it (bought, entered, collected),
 * how it plays (video type, or an outside link) and the press's other courses.
 */
data class OnlineCourseDetailsBean(
    val title: String,
    val cover: String,
    val price: String,
    val brief: String?,
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("apply_num")
    val applyNum: Int,
    @SerializedName("press_name")
    val pressName: String?,
    @SerializedName("press_logo")
    val pressLogo: String?,
    @SerializedName("buy_stake")
    val buyStake: Int,
    @SerializedName("entered_stake")
    val enteredStake: Int,
    @SerializedName("collect_stake")
    val collectStake: Int,
    @SerializedName("video_type")
    val videoType: Int,
    @SerializedName("link_type")
    val linkType: Int,
    @SerializedName("link_url")
    val linkUrl: String?,
    @SerializedName("press_recommend_course_list")
    val pressRecommendCourseList: List<OnlineCourseItemBean>?
)
