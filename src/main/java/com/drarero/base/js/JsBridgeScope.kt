package com.drarero.base.js

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * H5 调用原生的方法运行在 WebView 的 JS 线程上：post 把工作切回主线程，
 * 页面已销毁时丢弃。
 */
class JsBridgeScope(private val context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        mainHandler.post {
            val destroyed = (context as? LifecycleOwner)?.lifecycle?.currentState == Lifecycle.State.DESTROYED
            if (!destroyed) block()
        }
    }
}
