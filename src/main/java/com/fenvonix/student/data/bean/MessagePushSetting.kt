/*
 * Holds the app-push and SMS switches, sent as integers rather than booleans.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class MessagePushSetting(
    @SerializedName("nb_app_msg")
    val pushSwitch:Int,
    @SerializedName("nb_short_msg")
    val smsSwitch:Int
)
