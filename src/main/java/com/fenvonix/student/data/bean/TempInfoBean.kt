/*
 * Wraps one BooklistBaseInfoBean, which Gson maps from the JSON key named info, since no
 * SerializedName is given.
 */
package com.fenvonix.student.data.bean

data class TempInfoBean(
    val info: BooklistBaseInfoBean
)
