package com.fenvonix.student.bean.textbook

import com.fenvonix.student.bean.quickbook.BookRecommendItemEntity

data class SimilarBookBean(
    val book_list: List<BookRecommendItemEntity>
)
