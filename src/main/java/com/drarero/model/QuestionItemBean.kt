/*
 * One question of a list; selectStatus is a var, so selection can be flipped on the same object.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class QuestionItemBean(
    val questionCode: String,
    var selectStatus: Boolean,
    val questionName: String,
    @SerializedName("question_tag") val questionTag: String,
    val displayName: String
)
