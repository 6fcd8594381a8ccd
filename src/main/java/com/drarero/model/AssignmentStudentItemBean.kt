/*
 * One student's entry in an assignment: name, school user id, class and integer score, with answer
 * status and a minute-precision date string nested as objects, matching the JSON's shape.
 */
package com.drarero.model

data class AssignmentStudentItemBean(
    val subAnswerStatusFormat: SubAnswerStatusFormat,
    val realName: String,
    val schoolUserId: String,
    val testScore: Int,
    val clazzName: String,
    val formatDateTime: FormatDateTime
) {

    data class FormatDateTime(
        val dateMinute: String
    )

    data class SubAnswerStatusFormat(
        val subAnswer: String,
        val subAnswerExt: String
    )
}
