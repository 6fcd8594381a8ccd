/*
 * One sign_list entry; Gson matches each field name to its key.
 */
package com.fenvonix.teacher.data.bean

data class TempUserSignInData(
    val days_num: Int,
    val disabled: Boolean,
    val points_num: Int,
    val title: String
)
