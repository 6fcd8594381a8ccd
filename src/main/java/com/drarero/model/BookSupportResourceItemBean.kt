/*
 * A resource title read from cw_title and its storage_uri address.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BookSupportResourceItemBean(
    @SerializedName("cw_title") val title: String,
    @SerializedName("storage_uri") val storageUri: String
)
