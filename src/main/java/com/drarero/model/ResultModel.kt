package com.drarero.model

/**
 * All fields default to null, so any of them may be absent. A request fills one of them: the
 * payload in success, a message to show in tipErrorMsg, or the server's code and message in
 * errorWithCode. The fields are plain JVM fields, so the getX() functions below do not clash.
 */
data class ResultModel<T>(
    @JvmField val success: T? = null,
    @JvmField val tipErrorMsg: String? = null,
    val errorMsg: String? = null,
    val errorData: String? = null,
    val noResult: String? = null,
    @JvmField val errorWithCode: ErrorWithCode? = null
) {
    fun getSuccess() = success
    fun getTipErrorMsg() = tipErrorMsg
    fun getErrorWithCode() = errorWithCode

    inline fun doSuccess(block: (T) -> Unit) { success?.let(block) }
    inline fun onSuccess(block: T.() -> Unit) { success?.let(block) }
    inline fun doTipFailed(block: (String) -> Unit) { tipErrorMsg?.let(block) }
    inline fun doTipError(block: (String) -> Unit) = doTipFailed(block)
    inline fun onError(block: (String) -> Unit) = doTipFailed(block)
    inline fun doErrorWithCode(block: ErrorWithCode.() -> Unit) { errorWithCode?.let(block) }
    inline fun onApiError(block: ApiError.() -> Unit) { errorWithCode?.let { ApiError(it).block() } }

    /** What onApiError hands its block: the error, never null there. */
    class ApiError(val errorWithCode: ErrorWithCode)
}

/** A reply the server refused: its code and its message. */
data class ErrorWithCode(val code: Int, val msg: String?)
