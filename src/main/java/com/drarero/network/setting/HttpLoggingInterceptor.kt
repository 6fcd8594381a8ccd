/*
 * Logs each request before passing it on, then logs the reply once it arrives. How much is logged
 * depends on the level at that moment. Each message goes to the logger as one string, and setLevel
 * returns the interceptor so calls can be chained.
 */
package com.drarero.network.setting

import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request and its reply through [logger]: the request line and the reply status at
 * BASIC, the headers too at HEADERS, and the bodies too at BODY. Logs nothing at NONE, the default.
 */
class HttpLoggingInterceptor @JvmOverloads constructor(
    private val logger: Logger = Logger { Log.i("OkHttp", it) }
) : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    fun interface Logger {
        fun log(message: String)
    }

    // The level can be changed from any thread. intercept reads it several times, so one exchange
    // can be logged at two levels.
    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level): HttpLoggingInterceptor {
        this.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // At NONE the request goes on untouched and is not timed.
        if (level == Level.NONE) return chain.proceed(request)

        val body = request.body
        logger.log("--> ${request.method} ${request.url}")
        if (level >= Level.HEADERS) request.headers.forEach { (name, value) -> logger.log("$name: $value") }
        if (level == Level.BODY && body != null) {
            // The whole request body is written into memory as UTF-8 text, whatever its size or
            // content type.
            val buffer = Buffer()
            body.writeTo(buffer)
            logger.log(buffer.readUtf8())
        }
        logger.log("--> END ${request.method}")

        // The time covers only the rest of the chain and the network.
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged and then rethrown, so the caller still receives it.
            logger.log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        logger.log("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (level >= Level.HEADERS) response.headers.forEach { (name, value) -> logger.log("$name: $value") }
        // peekBody copies the body out of the response, so the caller can still read the original
        // body after it is logged.
        if (level == Level.BODY) logger.log(response.peekBody(Long.MAX_VALUE).string())
        logger.log("<-- END HTTP")
        return response
    }
}
