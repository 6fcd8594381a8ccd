package com.drarero.network.setting

object GsonParseReporter {

    /**
     * The parse message with the reply it happened in; the message alone when no reply is being
     * parsed on this thread.
     */
    fun buildDetailMessage(message: String, context: GsonParseContext.Entry?): String {
        if (context == null) return message
        return "$message，接口：${context.api}，解析类型：${context.type}"
    }
}
