/*
 * Wraps the count Gson reads from the new_book_msg key into msgCount.
 */
package com.fenvonix.student.mvvm.data.bean

import com.google.gson.annotations.SerializedName

data class HomepageMsgSetting(
        @SerializedName("new_book_msg") val msgCount: Int
)
