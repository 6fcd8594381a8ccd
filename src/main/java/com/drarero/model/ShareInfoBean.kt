/*
 * Share title and text; taskId defaults to 0 when the object is built in Kotlin without one.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ShareInfoBean(
    val title: String,
    val describe: String,
    @SerializedName("task_id") val taskId: Int = 0
)
