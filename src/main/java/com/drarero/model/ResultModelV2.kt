package com.drarero.model

import com.google.gson.JsonObject

data class ResultModelV2(
    val result: JsonObject? = null,
    val errorInfo: String? = null,
    val errorWithCode: ErrorWithCode? = null
)
