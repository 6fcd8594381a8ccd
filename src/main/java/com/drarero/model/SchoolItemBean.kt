package com.drarero.model

import com.google.gson.annotations.SerializedName

data class SchoolItemBean(
    @SerializedName("school_name") val schoolName: String
)
