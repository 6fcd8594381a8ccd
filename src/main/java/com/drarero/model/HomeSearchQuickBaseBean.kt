package com.drarero.model

data class HomeSearchQuickBaseBean(
    val contents: MutableList<Any>,
    val type: Int,
    val name: String
)
