/*
 * A level number and title with a mutable selectedStake mark.
 */
package com.drarero.model

data class CommentLevelItemBean(
    var selectedStake: Int,
    val level: Int,
    val title: String
)
