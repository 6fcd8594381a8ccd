package com.fenvonix.student.data.bean

import com.drarero.model.PointsShopBean
import com.google.gson.annotations.SerializedName

/**
 * 任务中心数据
 */
data class TaskCenterBean(
    @SerializedName("usable_points") val usablePoints: Int,
    @SerializedName("today_sign_points_num") val todaySignPointsNum: Int,
    @SerializedName("sign_today") val signToday: Int,
    @SerializedName("points_shop") val integralGoodsList: MutableList<PointsShopBean>,
    @SerializedName("novice_list") val newHeadTask: TaskClassificationBean,
    @SerializedName("daily_list") val dailyTask: TaskClassificationBean,
    @SerializedName("general_list") val generalTask: TaskClassificationBean,
)
