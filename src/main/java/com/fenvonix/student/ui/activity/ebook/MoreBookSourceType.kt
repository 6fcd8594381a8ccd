/*
 * Pairs each ebook listing category with a numeric type id and a display title.
 */
package com.fenvonix.student.ui.activity.ebook

enum class MoreBookSourceType(var typeId: Int, var title: String) {
    LIMIT_TIME_SALE(1, "限时特卖"),
    NEW_BOOK_SHELVES(2, "新书上架"),
    HOT_RECOMMEND(3, "人气推荐")
}
