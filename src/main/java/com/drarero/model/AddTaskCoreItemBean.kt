/*
 * Parcelable Gson model, so instances can be put in an Intent or Bundle; create_time and uniq_code
 * use snake_case JSON names.
 */
package com.drarero.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddTaskCoreItemBean(
    val title: String,
    val diffLevel: Int,
    val type: Int,
    @SerializedName("create_time") val createTime: String,
    val itemNum: Int,
    @SerializedName("uniq_code") val uniqCode: String
) : Parcelable
