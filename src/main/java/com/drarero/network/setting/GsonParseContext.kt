package com.drarero.network.setting

/**
 * The reply being parsed on this thread: the request path and the type read from it. The converter
 * sets it for the time of one parse, so a parse-exception callback running inside it can name the
 * reply.
 */
object GsonParseContext {

    data class Entry(val api: String, val type: String)

    private val current = ThreadLocal<Entry?>()

    fun peek(): Entry? = current.get()

    internal fun <T> within(entry: Entry, block: () -> T): T {
        val previous = current.get()
        current.set(entry)
        try {
            return block()
        } finally {
            current.set(previous)
        }
    }
}
