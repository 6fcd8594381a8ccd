// Stand-in for AgentWeb's WebViewClient (com.just.agentweb): android.webkit.WebViewClient, links open in the WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
