package com.drarero.network

import android.content.Context

/**
 * Holds the addresses the services are built on. The system property "network.baseUrl", when set,
 * replaces every one of them (the API, www and statistics hosts), so that a run or a test reaches
 * a server of its own choosing.
 */
object NetworkInitializer {

    const val BASE_URL_PROPERTY = "network.baseUrl"

    var baseUrl: String = ""
        private set

    var wwwUrl: String = ""
        private set

    var statisticsUrl: String = "https://pb-api.reader-app.example/"
        private set

    fun init(context: Context, baseUrl: String, wwwUrl: String) {
        val override = System.getProperty(BASE_URL_PROPERTY)
        if (override.isNullOrEmpty()) {
            this.baseUrl = baseUrl
            this.wwwUrl = wwwUrl
        } else {
            this.baseUrl = override
            this.wwwUrl = override
            this.statisticsUrl = override
        }
    }
}
