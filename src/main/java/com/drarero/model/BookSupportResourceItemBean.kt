package com.drarero.model

import com.google.gson.annotations.SerializedName

data class BookSupportResourceItemBean(
    val title: String,
    @SerializedName("storage_uri") val storageUri: String
)
