/*
 * A discussion row: status, id, title, time text, leader count and group type.
 */
package com.drarero.model

data class CourseDiscussListItemBean(
    val status: Int,
    val id: Int,
    val title: String,
    val timeStr: String,
    val involvedLeaderNum: Int,
    val groupType: Int
)
