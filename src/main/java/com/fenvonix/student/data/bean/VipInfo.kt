/*
 * Gson-mapped membership record holding the expiry time string, integer status and active card
 * details.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class VipInfo(
    //到期时间
    @SerializedName("expire_time")
    val expireTime: String,
    @SerializedName("status")
    val status: Int,
    //生效卡信息
    @SerializedName("default_card_info")
    var defaultCardInfo: DefaultCardInfoBean
)
