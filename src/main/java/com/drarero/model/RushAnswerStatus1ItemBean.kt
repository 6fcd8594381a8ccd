/*
 * One student's entry: a name, and create_time read into time.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class RushAnswerStatus1ItemBean(
    @SerializedName("student_name") val studentName: String,
    @SerializedName("create_time") val time: String
)
