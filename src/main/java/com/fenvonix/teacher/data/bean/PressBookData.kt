/*
 * Groups three Gson-parsed lists of PressBookItemBean from the "focus_list", "new_list" and
 * "used_list" keys; the property newNist receives "new_list".
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName
import com.drarero.model.PressBookItemBean

data class PressBookData(
    @SerializedName("focus_list")
    val focusList: List<PressBookItemBean>,
    @SerializedName("new_list")
    val newNist: List<PressBookItemBean>,
    @SerializedName("used_list")
    val usedList: List<PressBookItemBean>
)
