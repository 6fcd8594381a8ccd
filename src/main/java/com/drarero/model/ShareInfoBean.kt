package com.drarero.model

data class ShareInfoBean(
    val title: String,
    val describe: String,
    val taskId: Int = 0
)
