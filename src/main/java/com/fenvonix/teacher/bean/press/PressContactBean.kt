package com.fenvonix.teacher.bean.press

import com.google.gson.annotations.SerializedName

/**
 * 查看出版社详情
 */
data class PressContactBean(

    //联系人手机号
    @SerializedName("mobile")
    val mobile: String,

    //联系人名字
    @SerializedName("contact")
    val contact: String,

    //微信号
    @SerializedName("wechat")
    val wechat: String,

    //邮箱
    @SerializedName("msg")
    val msg: String,

    //电话
    @SerializedName("msg1")
    val msg1: String,

    //联系的时间
    @SerializedName("c_time")
    val contactTime: String,


) {
}
