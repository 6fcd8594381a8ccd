/*
 * Holds one request outcome for observers, with one field set per post.
 */
package com.fenvonix.student.mvvm.data.bean.base

data class ResultModel<T>(
    val success: T? = null,
    val tipErrorMsg: String? = null,
    val errorMsg: String? = null,
    val errorData: String? = null,
    val noResult: String? = null,
)
