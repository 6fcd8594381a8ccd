/*
 * Pairs each of three book source categories with a numeric id and title.
 */
package com.fenvonix.student.mvvm.ui.ebook

enum class MoreBookSourceType(var typeId:Int,var title:String) {
    LIMIT_TIME_SALE(1,"限时特卖"),
    NEW_BOOK_SHELVES(2,"新书上架"),//新书上架
    HOT_RECOMMEND(3,"人气推荐")//人气推荐
}
