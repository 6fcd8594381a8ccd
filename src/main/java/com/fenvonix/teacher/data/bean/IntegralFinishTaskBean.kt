/*
 * Gson-mapped pair of a points task's title and the points it awards.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

data class IntegralFinishTaskBean(

    @SerializedName("points_title")
    val pointsTitle:String,//":"任务描述",
    @SerializedName("points_num")
    val pointsNum:Int//":"积分数值"
)
