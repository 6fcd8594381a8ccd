package com.fenvonix.teacher.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.fenvonix.student.BuildConfig
import com.fenvonix.teacher.config.KVManager
import com.drarero.network.NetworkInitializer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * 课堂互动的长连接: keeps one WebSocket to the interaction server for the course it was started
 * with. Every message the server sends is broadcast to the app as "server2ClientAction" (extra
 * "message"); every "webSocketSendMessage2Server" broadcast of the app is sent to the server. The
 * service stops itself when the connection fails, so the screens start it again.
 */
class CxWebSocketService : Service() {

    private val client = OkHttpClient()

    private var webSocket: WebSocket? = null

    private val sendReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.getStringExtra("message")?.let { webSocket?.send(it) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        ContextCompat.registerReceiver(
            this, sendReceiver, IntentFilter(ACTION_SEND), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (webSocket == null) connect(intent?.getIntExtra("courseId", 0) ?: 0)
        return START_NOT_STICKY
    }

    private fun connect(courseId: Int) {
        val url = "${socketUrl()}?user_id=${KVManager.getInt("userId", 0)}&role_type=1&course_id=$courseId"
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = Intent(ACTION_RECEIVE).setPackage(packageName).putExtra("message", text)
                sendBroadcast(message, PERMISSION_RECEIVE)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                stopSelf()
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                stopSelf()
            }
        })
    }

    /**
     * The interaction server; the network layer's address setting, when given, points it at that
     * server too.
     */
    private fun socketUrl(): String {
        val override = System.getProperty(NetworkInitializer.BASE_URL_PROPERTY)
        return if (override.isNullOrEmpty()) BuildConfig.webSocketUrl else override.replaceFirst("http", "ws")
    }

    override fun onDestroy() {
        unregisterReceiver(sendReceiver)
        webSocket?.close(1000, null)
        webSocket = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val ACTION_SEND = "webSocketSendMessage2Server"
        const val ACTION_RECEIVE = "server2ClientAction"
        const val PERMISSION_RECEIVE = "com.fenvonix.student.permission.RECEIVE_WEBSOCKET_MESSAGE"
    }
}
