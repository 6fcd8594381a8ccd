/*
 * One log entry: a remark, the user_name of who made it, and addtime.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BookReplyLogItemBean(
    val remark: String,
    @SerializedName("user_name") val userName: String,
    val addtime: String
)
