package com.drarero.feature.epub

import android.app.Application

/**
 * The e-book module's start: the application hands itself in once at launch.
 */
object EpubModelInitializer {

    @Volatile
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
