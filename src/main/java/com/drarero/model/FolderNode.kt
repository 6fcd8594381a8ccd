package com.drarero.model

data class FolderNode(
    val id: Int,
    val children: MutableList<FolderNode>,
    var expandStatus: Boolean,
    val pid: String,
    val title: String
)
