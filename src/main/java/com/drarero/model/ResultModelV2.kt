package com.drarero.model

import com.google.gson.JsonObject

/** The reply of a request whose JSON the screen reads itself, or the message of its failure. */
data class ResultModelV2(
    val result: JsonObject? = null,
    val errorInfo: String? = null,
    val errorWithCode: ErrorWithCode? = null
)
