/*
 * Holds one search result split into four optional models, each wrapping a mutable list of one
 * kind of hit: books keyed by ISBN, flashes with like, comment and view counts, lives with start
 * and end times, and online courses with an apply count. Every model defaults to null, while each
 * list defaults to a fresh empty mutable list and each field to an empty string or zero. So a
 * model built without arguments is empty rather than null.
 */
package com.fenvonix.student.bean.homepage

/**
 * 首页综合搜索结果: the books, flashes, lives and online courses that match the keyword, each under its model.
 * Property names are the JSON keys.
 */
class HomeAllSearch(
    val book_model: BookModelBean? = null,
    val flash_model: FlashModelBean? = null,
    val live_model: LiveModelBean? = null,
    val online_model: OnlineModelBean? = null
) {
    class BookModelBean(val list: MutableList<ListBean> = mutableListOf()) {
        class ListBean(
            val ISBN: String = "",
            val book_name: String = "",
            val author: String = "",
            val cover: String = "",
            val press_name: String = "",
            val is_excellent: Int = 0,
            val is_new_version: Int = 0
        )
    }

    class FlashModelBean(val list: MutableList<ListBeanX> = mutableListOf()) {
        class ListBeanX(
            val id: Int = 0,
            val flash_title: String = "",
            val flash_cover: String = "",
            val press_name: String = "",
            val link_type: Int = 0,
            val like_sum: Int = 0,
            val comment_sum: Int = 0,
            val view_sum: Int = 0
        )
    }

    /**
     * start_time and end_time are Long, unlike the Int counters, and price stays a String as in
     * the other models.
     */
    class LiveModelBean(val list: MutableList<ListBeanXXX> = mutableListOf()) {
        class ListBeanXXX(
            val id: Int = 0,
            val title: String = "",
            val cover: String = "",
            val price: String = "",
            val apply_num: Int = 0,
            val start_time: Long = 0,
            val end_time: Long = 0,
            val is_back_see: Int = 0
        )
    }

    class OnlineModelBean(val list: MutableList<ListBeanXXXX> = mutableListOf()) {
        class ListBeanXXXX(
            val id: Int = 0,
            val title: String = "",
            val brief_short: String = "",
            val cover: String = "",
            val price: String = "",
            val apply_num: Int = 0
        )
    }
}
