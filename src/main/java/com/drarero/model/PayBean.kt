/*
 * Pairs the pay_type code with its PayInfoBean, as decoded when a payment is created.
 */
package com.drarero.model

import com.fenvonix.teacher.data.bean.PayInfoBean
import com.google.gson.annotations.SerializedName

data class PayBean(
    @SerializedName("pay_type") val payType: Int,
    val payInfo: PayInfoBean
)
