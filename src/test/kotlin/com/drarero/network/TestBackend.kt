package com.drarero.network

import com.fenvonix.backend.BackendServer

/**
 * Starts the backend stand-in on a free loopback port over a fresh copy of its seed data, and points
 * the app's base-URL setting ([NetworkInitializer.BASE_URL_PROPERTY]) at it. Call before the network
 * is initialised; [BackendServer.stop] it after the test.
 */
object TestBackend {

    fun start(): BackendServer {
        val server = BackendServer.start(0)
        System.setProperty(NetworkInitializer.BASE_URL_PROPERTY, server.baseUrl())
        return server
    }
}
