package com.drarero.model

import com.google.gson.annotations.SerializedName

/**
 * 用户信息实体bean
 */
data class UserInfoBean(
    /**
     * 用户id
     */
    @SerializedName(value = "student_id", alternate = ["teacher_id"])
    val userId: Int,
    /**
     * 用户名字
     */
    @SerializedName(value = "userName", alternate = ["student_name", "teacher_name"])
    val userName: String,
    /**
     * 用户昵称
     */
    val nickname: String?,
    /**
     * 用户头像地址
     */
    @SerializedName(value = "userHeadImg", alternate = ["img", "headimg"])
    val userHeadImg: String?,
    /**
     * 用户条码
     */
    @SerializedName(value = "userCode", alternate = ["student_code", "teacher_code"])
    val userCode: String?,
    /**
     * 所属学校名称
     */
    @SerializedName(value = "school_name")
    val schoolName: String?,
    /**
     * 所属学校id
     */
    @SerializedName("school_id")
    val schoolId: Int,
    /**
     * 所属班级id
     */
    @SerializedName("class_id")
    val classId: Int,
    /**
     * 用户状态
     */
    val status: Int,
    /**
     * 用户认证状态
     */
    @SerializedName("cer_status")
    val cerStatus: Int,
    /**
     * 用户联系方式
     */
    val mobile: String,
    /**
     * 用户性别
     */
    val sex: Int,
    /**
     * 是否需要支付住宿费
     */
    @SerializedName(value = "is_student_prepay")
    val studentPrepay: Int,
    /**
     * 我的积分
     */
    @SerializedName("user_points")
    val userCanUserIntegralCount: Int,
    /**
     * 我的优惠券
     */
    @SerializedName("goods_coupon")
    val userCanUserCouponsCount: Int,
    /**
     * 任务积分
     */
    @SerializedName("task_points")
    val finishSgsIntegralCount: Int,
    /**
     * 住宿补贴金额
     */
    @SerializedName("surplus_subsidy")
    val userSubsidyCount: String?,
    /**
     * 该用户登录方式
     */
    @SerializedName("login_mode")
    var loginMode: Int,
    /**
     * 该用户对应的关系id
     */
    @SerializedName("link_id")
    val linkId: Int,
)
