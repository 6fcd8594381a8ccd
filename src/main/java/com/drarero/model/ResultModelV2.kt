package com.drarero.model

import com.google.gson.JsonObject

data class ResultModelV2(
    val result: JsonObject? = null,
    val tipErrorMsg: String? = null,
    val errorWithCode: ErrorWithCode? = null
)
