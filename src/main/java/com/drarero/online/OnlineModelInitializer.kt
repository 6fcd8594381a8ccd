package com.drarero.online

import android.app.Application

/**
 * The online-course module's start: the application hands itself in once at launch.
 */
object OnlineModelInitializer {

    @Volatile
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
