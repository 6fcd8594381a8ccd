/*
 * One keyword match; uniq_code keeps its snake_case name, so it needs no SerializedName.
 */
package com.drarero.model

data class SearchKeywordMatchingBean(
    val title: String,
    val type: Int,
    val code: Int,
    val uniq_code: String
)
