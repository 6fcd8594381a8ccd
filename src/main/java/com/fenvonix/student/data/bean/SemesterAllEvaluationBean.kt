package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * The books to evaluate in the current semester; openStake 0 means the school has not opened
 * evaluation.
 */
data class SemesterAllEvaluationBean(
    @SerializedName("batch_id")
    val semesterId: Int,
    @SerializedName("batch_name")
    val semesterName: String?,
    @SerializedName("open_stake")
    val openStake: Int,
    @SerializedName("list")
    val evaluations: List<BookNeedEvaluationBean>
)
