// Stand-in for AgentWebConfig (com.just.agentweb): clears the WebView's cookies and its disk cache.
package com.just.agentweb

import android.content.Context
import android.webkit.CookieManager
import java.io.File

object AgentWebConfig {
    @JvmStatic
    fun removeAllCookies() = CookieManager.getInstance().removeAllCookies(null)

    @JvmStatic
    fun clearDiskCache(context: Context) {
        File(context.cacheDir, "WebView").deleteRecursively()
    }
}
