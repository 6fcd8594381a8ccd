/*
 * One student's entry; mark, evaluateStr and evaluateStatus are vars, so an evaluation can be
 * written onto the decoded item.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class RushAnswerStatus2ItemBean(
    var mark: String,
    var evaluateStr: String?,
    var evaluateStatus: Int,
    @SerializedName("student_id") val studentId: Int,
    @SerializedName("student_name") val studentName: String,
    @SerializedName("create_time") val time: String
)
