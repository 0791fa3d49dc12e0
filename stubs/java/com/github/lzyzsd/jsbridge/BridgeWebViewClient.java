// Stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd:jsbridge, not served here): the
// client of a BridgeWebView; pages load in the view as with a plain WebViewClient.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
