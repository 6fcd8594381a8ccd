/*
 * Gift-bag item details, which the JSON nests under an info key.
 */
package com.fenvonix.student.data.bean

data class GiftBagTempInfo(
        val info: GiftBagGoodInfoBean
)
