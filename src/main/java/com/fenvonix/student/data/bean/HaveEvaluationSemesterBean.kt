/*
 * Groups evaluations per batch; batch_name, batch_id and list map to semesterName, semesterId and
 * evaluations.
 */
package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

data class HaveEvaluationSemesterBean(
    @SerializedName("batch_name")
    val semesterName: String,
    @SerializedName("batch_id")
    val semesterId: Int,
    @SerializedName("list")
    val evaluations: List<BookHaveEvaluationBean>
)
