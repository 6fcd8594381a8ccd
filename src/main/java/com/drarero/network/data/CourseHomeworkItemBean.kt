/*
 * Holds one homework paper entry parsed by Gson, each property bound to its snake_case JSON key;
 * the deadline arrives both as the formatted endTime text and as the numeric endTimeStamp.
 */
package com.drarero.network.data

import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin code, the Int fields default to 0, while title, endTime, uniqCode,
 * endTimeStamp and paperInfo must be supplied.
 */
data class CourseHomeworkItemBean(
    /**试卷标题*/
    @SerializedName("title")
    val title:String,
    /**截止时间格式化*/
    @SerializedName("end_time")
    val endTime:String,
    /**唯一标识*/
    @SerializedName("uniq_code")
    val uniqCode:String,
    /**提交状态*/
    @SerializedName("submit_status")
    val submitStatus:Int = 0,
    /**截止时间戳 timestamp*/
    @SerializedName("end_time_stamp")
    val endTimeStamp:Long,
    /**考试信息*/
    @SerializedName("paper_info")
    val paperInfo:CourseHomeworkPaperInfoBean,


    /**正确题数*/
    @SerializedName("right_num")
    val rightNum:Int = 0,
    /**错误题数*/
    @SerializedName("error_num")
    val errorNum:Int = 0,
    /**得分*/
    @SerializedName("score")
    val score:Int = 0,

    /**是否自动提交试卷*/
    @SerializedName("auto_submit")
    val autoSubmit:Int = 0,
)
