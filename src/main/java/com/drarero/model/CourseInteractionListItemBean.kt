/*
 * An interaction row with id, type, status, and answer and join counts. addTime reads addtime.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CourseInteractionListItemBean(
    val id: Int,
    @SerializedName("addtime") val addTime: String,
    val type: Int,
    val status: Int,
    val answerCount: Int,
    val joinCount: Int,
    val title: String
)
