package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName

/**
 * The evaluation template of a book still to evaluate: its items and the school's star shares.
 */
data class NeedEvaluationDetailsBean(
    @SerializedName("template_id")
    val templateId: Int,
    val setting: SchoolSettingEvaluationCoefficientBean?,
    @SerializedName("list")
    val needItem: MutableList<SchoolBookEvaluationRatingBean>
)
