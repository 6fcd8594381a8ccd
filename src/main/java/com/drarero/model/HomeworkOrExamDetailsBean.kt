/*
 * Full detail of one homework or exam: its class list, paper info, timing and submission limits,
 * view flags, and the commit_list and uncommit_list student rows. Times arrive as strings, with
 * endTime from etime and startTime from start_time; duration and limitEntry are text too. The
 * allowView flags keep camel-case keys, while make_up, auto_submit and type_ext are renamed.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class HomeworkOrExamDetailsBean(
    @SerializedName("class_list") val classList: MutableList<ClassItemBean>,
    @SerializedName("paper_info") val paperInfo: PaperInfo,
    val status: Int,
    @SerializedName("uniq_code") val uniqCode: String,
    @SerializedName("type_ext") val typeExt: Int,
    @SerializedName("uncommit_list") val unCommitList: MutableList<HomeworkOrExamCommitStatus0ItemBean>,
    @SerializedName("commit_list") val commitList: MutableList<HomeworkOrExamCommitStatus1ItemBean>,
    @SerializedName("course_name") val courseName: String,
    val title: String,
    @SerializedName("etime") val endTime: String,
    val type: Int,
    @SerializedName("course_id") val courseId: Int,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("view_paper_type") val viewPaperType: Int,
    val duration: String,
    @SerializedName("auto_submit") val autoSubmit: Int,
    @SerializedName("limit_entry") val limitEntry: String,
    @SerializedName("limit_submit_time") val limitSubmitTime: String,
    @SerializedName("limit_submit_type") val limitSubmitType: Int,
    val allowViewPaperStatus: Int,
    val allowViewAnswerStatus: Int,
    val allowViewResultStatus: Int,
    @SerializedName("make_up") val makeUp: Int,
    val id: Int,
    val remark: String,
    val addtime: String
) {

    /**
     * The same shape as CourseHomeworkAndExamItemBean.PaperInfo, but a separate type.
     */
    data class PaperInfo(
        val itemNum: Int,
        val title: String
    )
}
