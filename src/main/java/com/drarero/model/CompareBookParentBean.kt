/*
 * Books to compare, read from book_list, with highlightFields possibly null.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CompareBookParentBean(
    val highlightFields: CompareBookHighlightFieldsBean?,
    @SerializedName("book_list") val bookList: MutableList<CompareBookItemBean>
)
