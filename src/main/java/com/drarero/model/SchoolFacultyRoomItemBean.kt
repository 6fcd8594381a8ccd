/*
 * One room; only room_id is renamed, so roomName must match its JSON key.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class SchoolFacultyRoomItemBean(
    @SerializedName("room_id") val roomId: Int,
    val roomName: String
)
