/*
 * One school with its id and status code; @Parcelize lets it travel in an Intent or Bundle.
 */
package com.drarero.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SchoolItemBean(
    @SerializedName("school_name") val schoolName: String,
    @SerializedName("school_id") val schoolId: Int,
    val status: Int
) : Parcelable
