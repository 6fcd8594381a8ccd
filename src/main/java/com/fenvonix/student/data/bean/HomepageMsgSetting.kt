/*
 * Reads the new_book_msg count from JSON into msgCount via Gson.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class HomepageMsgSetting(
    @SerializedName("new_book_msg")
    val msgCount: Int
)
