package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 电子书详情: the book, its catalogue, the books recommended with it, and what the user holds of
 * it (bought, trial rights until an end time, collected).
 */
data class EBookDetailsBean(
    @SerializedName("base_info")
    val baseInfo: BaseInfo,
    @SerializedName("catalog_list")
    val catalogList: List<BookCatalogListBean>,
    @SerializedName("catalog_count")
    val catalogCount: Int,
    @SerializedName("recommend_list")
    val recommendList: List<EbookListItemBean>,
    @SerializedName("buy_stake")
    val buyStake: Int,
    @SerializedName("have_equities")
    val haveEquities: Int,
    @SerializedName("equities_expire")
    val equitiesExpire: Int,
    @SerializedName("equities_end_time")
    val equitiesEndTime: String,
    @SerializedName("collect_stake")
    val collectStake: Int,
    @SerializedName("goods_id")
    val goodsId: Int,
    // 1 while the user holds an unpaid order of this book
    @SerializedName("have_to_pay_order")
    val haveToPayOrder: Int
) {
    data class BaseInfo(
        val title: String,
        val cover: String,
        val author: String,
        val price: String,
        @SerializedName("discount_price")
        val discountPrice: String,
        @SerializedName("classify_title")
        val classifyTitle: String,
        @SerializedName("classify_sub_title")
        val classifySubTitle: String,
        @SerializedName("press_name")
        val pressName: String,
        @SerializedName("pub_date")
        val pubDate: String,
        val isbn: String,
        val brief: String
    )
}
