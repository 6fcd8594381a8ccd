/*
 * Five integers named like fields of CompareBookItemBean. Only excellentLevel is renamed, from
 * excellent_level.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class CompareBookHighlightFieldsBean(
    @SerializedName("excellent_level") val excellentLevel: Int,
    val excellentLevelName: Int,
    val schoolUseStatus: Int,
    val newShapeStatus: Int,
    val supResource: Int
)
