/*
 * Result of submitting a gift-bag order: status code plus order_id.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class GiftBagSubmitOrderBean(
        val status: Int,
        @SerializedName("order_id")
        val orderId: Int
)
