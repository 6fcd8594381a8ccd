package com.drarero.model

data class ProblemClassifyItemBean(
    val classifyName: String,
    val icon: String,
    val id: Int
)
