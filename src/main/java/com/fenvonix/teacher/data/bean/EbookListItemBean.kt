/*
 * Holds one e-book list entry that Gson fills from the JSON keys named in each SerializedName, and
 * works out which of the sale and discount prices to show.
 */
package com.fenvonix.teacher.data.bean

import com.google.gson.annotations.SerializedName

/**
 * bookMinPrice compares text, not numbers: a null discount or one exactly equal to "0.00" falls
 * back to bookPrice, so price "9.90" with discount "0.00" gives "9.90".
 */
data class EbookListItemBean(
    /**
     * 商品的唯一标识
     */
    @SerializedName("uniq_code")
    val bookId: String,

    @SerializedName("title")
    val bookName: String,

    @SerializedName("cover")
    val bookCover: String,
    /**
     * 作者
     */
    @SerializedName("author")
    val bookAuthor: String?,
    /**
     * 售价
     */
    @SerializedName("price")
    val bookPrice: String,
    @SerializedName("discount_price")
    val bookDiscountPrice: String?,
    /**
     * 收藏量
     */
    @SerializedName("collect_num")
    val bookCollectNum: Int = 0,
    /**
     * 标签
     */
    @SerializedName("classify_title")
    val bookClassifyTitle: String?,
    /**
     * 简介
     */
    @SerializedName("brief")
    val bookSynopsis: String?
) {
    /**
     * 当前最优价格，相对于售价和折扣价有一定意义上的区分
     */
    val bookMinPrice: String
        get() = if (bookDiscountPrice == null || bookDiscountPrice == "0.00") bookPrice else bookDiscountPrice
}
