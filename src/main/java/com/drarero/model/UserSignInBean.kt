package com.drarero.model

import com.fenvonix.teacher.data.bean.TempUserSignInData
import com.google.gson.annotations.SerializedName

/**
 * 用户签到实体bean
 */
data class UserSignInBean(
    val current_total: Int,
    val today: Int,
    @SerializedName("sign_list") val signList: List<TempUserSignInData>
)
