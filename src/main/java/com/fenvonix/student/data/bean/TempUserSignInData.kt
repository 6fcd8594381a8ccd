/*
 * Holds four values whose snake_case property names are used directly as JSON keys, without
 * SerializedName annotations.
 */
package com.fenvonix.student.data.bean

data class TempUserSignInData(
    val days_num: Int,
    val disabled: Boolean,
    val points_num: Int,
    val title: String
)
