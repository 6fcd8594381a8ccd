/*
 * Holds one banner's image string and its paired url string.
 */
package com.fenvonix.teacher.data.bean

data class BookListBannerItem(
    val img: String,
    val url: String
)
