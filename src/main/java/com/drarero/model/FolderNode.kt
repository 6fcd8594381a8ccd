/*
 * A recursive folder node with its children, a mutable expandStatus, a pid and a title.
 */
package com.drarero.model

data class FolderNode(
    val id: String,
    val children: MutableList<FolderNode>,
    var expandStatus: Boolean,
    val pid: String,
    val title: String
)
