/*
 * Gson-mapped wrapper that reads a generic "batch_list" array into data and the integer
 * "is_ebook_addclass" into temp.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class PhpInterfaceTempEntity<T>(
    @SerializedName("batch_list")
    val data: MutableList<T>? = null,
    @SerializedName("is_ebook_addclass") val temp: Int = 0
)
