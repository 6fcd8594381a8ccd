package com.fenvonix.teacher.bean.quickbook

import com.google.gson.annotations.SerializedName

/**
 * 类描述：申请详情
 */
class StyleBookApplyDetailEntity(
    @SerializedName(value = "press_id")
    val pressId: Int = 0,
    @SerializedName(value = "book_name")
    val bookName: String? = null,
    @SerializedName(value = "ISBN")
    val isbn: String? = null,
    @SerializedName(value = "author")
    val author: String? = null,
    //申请人姓名
    @SerializedName(value = "teacher_name")
    val teacherName: String? = null,
    @SerializedName(value = "publish_time")
    val publishTime: String? = null,
    @SerializedName(value = "cover")
    val cover: String? = null,
    @SerializedName(value = "updatedate")
    val updateDate: String? = null,
    @SerializedName(value = "adddate")
    val addDate: String? = null,
    @SerializedName(value = "order_sn")
    val orderSn: String? = null,
    //申请人id
    @SerializedName(value = "teacher_id")
    val teacherId: Int = 0,
    @SerializedName(value = "tel")
    val tel: String? = null,
    @SerializedName(value = "post_address")
    val postAddress: String? = null,
    @SerializedName(value = "logistics")
    val logistics: String? = null,
    //订单状态
    @SerializedName(value = "status")
    val status: Int = 0,
    @SerializedName(value = "handle_remark")
    val handleRemark: String? = null,
    @SerializedName(value = "receive_name")
    val receiveName: String? = null,
    @SerializedName(value = "receive_mobile")
    val receiveMobile: String? = null,
    @SerializedName(value = "is_politic")
    val politicStake: Int = 0,
    //状态
    @SerializedName(value = "status_name")
    val statusName: String? = null,
    @SerializedName(value = "book_sum")
    val bookSum: Int = 0,
    @SerializedName(value = "press_name")
    val pressName: String? = null,
    @SerializedName(value = "original_price")
    val originalPrice: String? = null,
    @SerializedName(value = "press_apply_tip_str")
    val pressApplyTipStr: String? = null,
    val digitalBookFlag: Int = 0,
    val canReadAllTime: String? = null,
    val canReadEndTime: String? = null,
    val applyCourseName: String? = null,
    val applyPurpose: Int? = null,
    val remark: String? = null,
    val digitalNeedSelectAddress: Int = 0
)
