package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

data class TempUserSignInData(
    val days_num: Int,
    val disabled: Boolean,
    @SerializedName("points_num") val pointsNum: Int,
    val title: String
)
