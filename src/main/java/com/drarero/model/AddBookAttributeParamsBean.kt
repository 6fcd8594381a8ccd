package com.drarero.model

data class AddBookAttributeParamsBean(
    val pageType: Int,
    val params: String?
)
