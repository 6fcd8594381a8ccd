/*
 * One homework or exam row: a nested Status with a name and a value, paper info, the end time from
 * etime, and submit_num against total_num. The nested types mirror JSON objects.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CourseHomeworkAndExamItemBean(
    val status: Status,
    @SerializedName("paper_info") val paperInfo: PaperInfo,
    @SerializedName("paper_id") val paperId: Int,
    val paperType: Int,
    val title: String,
    @SerializedName("etime") val endTime: String,
    @SerializedName("submit_num") val submitNum: Int,
    @SerializedName("total_num") val totalNum: Int
) {

    data class Status(
        val name: String,
        val value: Int
    )

    data class PaperInfo(
        val itemNum: Int,
        val title: String
    )
}
