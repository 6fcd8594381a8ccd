/*
 * Holds the pay method that Gson reads from the real_pay_method JSON field.
 */
package com.fenvonix.student.bean.bookselect.student

import com.google.gson.annotations.SerializedName

data class StudentPayMethodBean(
    @SerializedName("real_pay_method")
    val payMethod: Int,
)
