package com.drarero.ui.widget.webview

import android.content.Context
import android.webkit.WebView

/**
 * The web view of the digital-book reading page, made in code and handed to the page's web helper.
 */
class CustomActionWebView(context: Context) : WebView(context)
