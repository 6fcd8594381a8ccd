package com.drarero.model

/**
 * All fields default to null, so any of them may be absent.
 */
data class ResultModel<T>(
    val success: T? = null,
    val tipErrorMsg: String? = null,
    val errorMsg: String? = null,
    val errorData: String? = null,
    val noResult: String? = null
)
