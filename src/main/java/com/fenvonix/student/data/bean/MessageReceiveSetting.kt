/*
 * Bundles the label list with the push switches, which Gson reads from the nested msg_info object.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class MessageReceiveSetting(
    @SerializedName("label_list")
    val tagList:List<MessageReceiveTag>,
    @SerializedName("msg_info")
    val switch:MessagePushSetting
)
