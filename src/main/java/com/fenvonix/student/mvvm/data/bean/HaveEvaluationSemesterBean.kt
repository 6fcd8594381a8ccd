/*
 * Groups evaluations by batch; Gson reads semesterName, semesterId and evaluations from the keys
 * batch_name, batch_id and list.
 */
package com.fenvonix.student.mvvm.data.bean

import com.google.gson.annotations.SerializedName

data class HaveEvaluationSemesterBean(
        @SerializedName("batch_name")
        val semesterName: String,
        @SerializedName("batch_id")
        val semesterId: Int,
        @SerializedName("list")
        val evaluations: List<BookHaveEvaluationBean>
)
