package com.drarero.network.setting

import android.util.Log
import okhttp3.Interceptor

/**
 * Logs every request and reply with their headers, not their bodies, under the "CxgHttp" tag.
 */
class CxgHttpLogInterceptor : Interceptor by HttpLoggingInterceptor({ Log.d("CxgHttp", it) })
    .setLevel(HttpLoggingInterceptor.Level.HEADERS)
