// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge, not served here): a plain
// WebView that loads pages; the JavaScript bridge itself is not used by the app's code.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
