/*
 * Wraps a page of schools; last_page becomes pageCount, and records may be null.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class TempSchoolList(
    val data: Data
) {

    data class Data(
        @SerializedName("last_page") val pageCount: Int,
        @SerializedName("data") val records: MutableList<SchoolItemBean>?
    )
}
