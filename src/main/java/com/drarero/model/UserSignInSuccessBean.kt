package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * 用户签到成功实体bean
 */
data class UserSignInSuccessBean(
    @SerializedName("points_num")
    val pointsNum: Int = 1
)
