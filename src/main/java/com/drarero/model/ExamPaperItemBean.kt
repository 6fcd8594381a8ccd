/*
 * An exam paper that Parcelize makes Parcelable from its three constructor properties.
 */
package com.drarero.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExamPaperItemBean(
    val paperName: String,
    val paperCode: String,
    @SerializedName("create_time") val createTime: Long
) : Parcelable
