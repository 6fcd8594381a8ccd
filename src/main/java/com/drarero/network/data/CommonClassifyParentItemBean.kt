package com.drarero.network.data

data class CommonClassifyParentItemBean(
    val title: String
)
