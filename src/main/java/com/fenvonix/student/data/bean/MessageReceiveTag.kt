/*
 * Pairs a label title with the id Gson reads from user_label_id.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class MessageReceiveTag(
    val title:String,
    @SerializedName("user_label_id")
    val tagId:Int
)
