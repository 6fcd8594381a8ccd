package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * A reserved gift pack: the id of the order the reservation opened, which the order is then
 * submitted and paid under.
 */
data class ReserveGiftBagBean(
    @SerializedName("order_id")
    val orderId: Int
)
