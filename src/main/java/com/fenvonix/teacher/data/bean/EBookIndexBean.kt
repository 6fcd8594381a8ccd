package com.fenvonix.teacher.data.bean

import com.drarero.model.CommonClassifyItemBean
import com.google.gson.annotations.SerializedName

/**
 * 电子书首页: banners, classes, the book lists, the coupons of the current promotion, and the
 * browsing task of the page.
 */
data class EBookIndexBean(
    @SerializedName("banner_list")
    val bannerList: MutableList<EBookIndexBannerBean>,
    @SerializedName("classify_list")
    val classifyList: List<CommonClassifyItemBean>,
    @SerializedName("special_sale_list")
    val specialSaleList: List<EbookListItemBean>,
    @SerializedName("new_book_list")
    val newBookList: List<EbookListItemBean>,
    @SerializedName("hot_book_list")
    val hotBookList: List<EbookListItemBean>,
    @SerializedName("show_coupon")
    val showCoupon: Int,
    @SerializedName("my_coupon_list")
    val myCouponList: List<EbookCouponItemBean>?,
    @SerializedName("coupon_list")
    val couponList: List<EbookCouponItemBean>?,
    @SerializedName("task_done")
    val taskDone: Int,
    @SerializedName("task_id")
    val taskId: Int,
    @SerializedName("task_points")
    val taskPoints: Int
)
