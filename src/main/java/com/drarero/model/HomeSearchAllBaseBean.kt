/*
 * Search results in three groups (books, live and online courses), each pairing its list with a
 * separate total count.
 */
package com.drarero.model

data class HomeSearchAllBaseBean(
    val bookData: BookData,
    val liveData: LiveData,
    val onlineData: OnlineData
) {

    data class BookData(
        val list: MutableList<SearchBookItemBean>,
        val total: Int
    )

    data class LiveData(
        val list: MutableList<LiveListItemBean>,
        val total: Int
    )

    data class OnlineData(
        val list: MutableList<OnlineCourseItemBean>,
        val total: Int
    )
}
