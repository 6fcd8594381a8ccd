/*
 * Holds one banner entry whose JSON keys match the names img and url.
 */
package com.fenvonix.student.data.bean

data class BookListBannerItem(val img: String, val url: String)
