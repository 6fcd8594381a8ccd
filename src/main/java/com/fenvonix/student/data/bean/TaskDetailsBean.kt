package com.fenvonix.student.data.bean

import com.drarero.model.CommentLevelItemBean
import com.drarero.model.ClassItemBean
import com.google.gson.annotations.SerializedName

/**
 * 作业详情json数据
 *
 * @param classList 班级列表
 * @param baseInfo 作业基本信息
 * @param commitList 已交作业列表
 * @param unCommitList 未交作业列表
 * @param commentLevelList 点评阶级列表
 * */
data class TaskDetailsBean(
    @SerializedName("class_list")
    val classList: List<ClassItemBean>,
    @SerializedName("base_info")
    val baseInfo: TaskBaseInfoBean,
    @SerializedName("commit_list")
    val commitList: List<TaskCommitStatus1ItemBean>,
    @SerializedName("uncommit_list")
    val unCommitList: List<TaskCommitStatus0ItemBean>,
    @SerializedName("comment_level")
    val commentLevelList: List<CommentLevelItemBean>
)
