package com.drarero.model

data class RequestParamBean(
    val key: String,
    val value: String,
    val name: String = ""
)
