package com.fenvonix.student.data.bean.base

/**
 * A request the server refused, with the message meant for the user.
 */
class CxRequestException(message: String?) : Exception(message)
