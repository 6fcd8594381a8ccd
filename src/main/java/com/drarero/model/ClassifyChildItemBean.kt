package com.drarero.model

data class ClassifyChildItemBean(
    val title: String,
    val id: Int
)
