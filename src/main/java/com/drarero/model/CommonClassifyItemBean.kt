/*
 * A classification with optional children and two separate mutable Boolean flags, both starting
 * false.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CommonClassifyItemBean(
    val id: Int,
    val title: String,
    @SerializedName("child_list") val childList: MutableList<ClassifyChildItemBean>? = null,
    var selectStatus: Boolean = false,
    var select: Boolean = false
)
