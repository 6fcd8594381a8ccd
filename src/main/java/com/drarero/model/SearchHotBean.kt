/*
 * Holds the text of one hot-search entry under the key content.
 */
package com.drarero.model

data class SearchHotBean(
    val content: String
)
