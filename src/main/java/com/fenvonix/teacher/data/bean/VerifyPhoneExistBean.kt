package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * @Usage: 判断用户 ID 是否存在
 **/
data class VerifyPhoneExistBean(
    @SerializedName("user_id") val userId: Int,
)
