package com.fenvonix.student.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 已交作业item
 *
 * @param errorNum 错题数
 * @param className 班级名称
 * @param classId 班级id
 * @param commentLevel 点评阶级
 * @param commentText 点评内容
 * @param title 作业标题
 * @param submitNum 交作业人数
 * @param rightNum 正确数
 * @param questionNum 题目数
 * @param studentId 学生id
 * @param studentName 学生姓名
 * @param submitTime 完成时间
 * @param selectedStake 阶段(可变)
 * */
data class TaskCommitStatus1ItemBean(
    @SerializedName("class_name")
    val className: String,
    @SerializedName("class_id")
    val classId: String,
    @SerializedName("comment_level")
    var commentLevel: Int,
    @SerializedName("comment_text")
    val commentText: String,
    @SerializedName("error_num")
    val errorNum: Int,
    @SerializedName("right_num")
    val rightNum:Int,
    @SerializedName("submit_num")
    val submitNum: Int,
    @SerializedName("question_num")
    val questionNum:Int,
    @SerializedName("student_id")
    val studentId: Int,
    @SerializedName("student_name")
    val studentName: String,
    @SerializedName("submit_time")
    val submitTime: String,
    @SerializedName("title")
    val title: String,
    var selectedStake: Int = 0,
    val score: Int = 0
) : Serializable
