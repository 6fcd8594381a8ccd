/*
 * One question category with its display name, icon reference and numeric id.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ProblemClassifyItemBean(
    @SerializedName("classify_name") val classifyName: String,
    val icon: String,
    val id: Int
)
