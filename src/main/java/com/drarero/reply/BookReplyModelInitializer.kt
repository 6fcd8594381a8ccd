/*
 * Holds this module's application context in a process-wide singleton that init fills. Readers use
 * appContext, which throws until init has stored a context, or safeContext, which returns null in
 * that case.
 */
package com.drarero.reply

import android.app.Application
import android.content.Context

object BookReplyModelInitializer {
    @Volatile
    private var isInitialized = false

    @Volatile
    private var mAppContext: Context? = null

    @Volatile
    private var mApplication: Application? = null

    fun init(application: Application) {
        synchronized(this) {
            if (isInitialized) {
                throw IllegalStateException("Already initialized")
            }
            mApplication = application
            mAppContext = application.applicationContext
        }
    }

    val appContext: Context
        get() = mAppContext
            ?: throw IllegalStateException("Lib未初始化！请先调用 BookReplyModelInitializer.init(applicationContext)")

    val safeContext: Context?
        get() = mAppContext
}
