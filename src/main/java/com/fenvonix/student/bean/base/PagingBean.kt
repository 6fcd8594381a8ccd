/*
 * Holds one page of list results read by Gson: paging counters, the item list, and extra points,
 * membership-benefit and task fields, with snake_case JSON keys mapped through SerializedName.
 * Task values appear both as flat fields and nested in taskInfo. equals still comes from the data
 * class, while hashCode is written out below over the same properties.
 */
package com.fenvonix.student.bean.base

import com.google.gson.annotations.SerializedName

/**
 * 支持分页数据返回通用数据
 * [total]             总条数
 * [current_page]      当前页数
 * [pageSize]          每页大小
 * [last_page]         共多少页
 * [data]              返回列表内容
 */
data class PagingBean<T>(
    val total: Int,
    val current_page: Int,
    val pageSize: Int,
    val last_page: Int,
    val data: List<T>,
    //扩展参数
    /** 积分描述 */
    @SerializedName("points_title")
    val pointsTitle: String?,
    /** 总积分 */
    @SerializedName("points_num")
    val pointsNum: Int,
    @SerializedName("task_id")
    val taskId: Int,
    @SerializedName("task_points")
    val taskPoints: Int,
    @SerializedName("is_done")
    val taskDone: Int,
    /** 权益截至时间 */
    @SerializedName("qy_endtime")
    val qyEndTime: String?,
    /** 是否已经过期会员 */
    @SerializedName("show_qy_btn")
    val showQyBtn: Int,
    /** 权益是否过期，关联积分兑换接口 */
    @SerializedName("is_expire")
    val qyExpire: Int,
    /** 是否是会员权益，关联积分兑换接口 */
    @SerializedName("have_qy")
    val haveQy: Int,
    @SerializedName("course_list")
    val courseList: List<String>,
    @SerializedName("task_info")
    val taskInfo: CxIntegralTaskBean?
) {
    /**
     * Folds every constructor property in declaration order with multiplier 31, consistent with
     * the generated equals. Null nullable fields add 0, and Int overflow simply wraps. For
     * example, total 5 and current_page 2 give 31*5+2=157 before pageSize is folded in.
     */
    override fun hashCode(): Int {
        var result = total
        result = 31 * result + current_page
        result = 31 * result + pageSize
        result = 31 * result + last_page
        result = 31 * result + data.hashCode()
        result = 31 * result + (pointsTitle?.hashCode() ?: 0)
        result = 31 * result + pointsNum
        result = 31 * result + taskId
        result = 31 * result + taskPoints
        result = 31 * result + taskDone
        result = 31 * result + (qyEndTime?.hashCode() ?: 0)
        result = 31 * result + showQyBtn
        result = 31 * result + qyExpire
        result = 31 * result + haveQy
        result = 31 * result + courseList.hashCode()
        result = 31 * result + (taskInfo?.hashCode() ?: 0)
        return result
    }
}
