/*
 * Wraps book_list entries; the property name itself is the JSON key.
 */
package com.fenvonix.student.bean.textbook

import com.drarero.model.BookRecommendItemEntity

data class SimilarBookBean(
    val book_list: List<BookRecommendItemEntity>
)
