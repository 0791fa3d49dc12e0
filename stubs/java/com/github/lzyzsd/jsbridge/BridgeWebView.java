// Stand-in for JsBridge's WebView (com.github.lzyzsd:jsbridge). Pages call a registered handler through the
// JavaScript object "WebViewJavascriptBridge": send(handlerName, data); the handler's reply is passed to
// window.WebViewJavascriptBridge_reply(handlerName, reply) when the page defines it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Unlike JsBridge, which passes messages through its injected script and URL loads, this
        // stub exposes the view itself to the page as the JavaScript object.
        addJavascriptInterface(this, "WebViewJavascriptBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    @JavascriptInterface
    public void send(final String handlerName, final String data) {
        mainHandler.post(() -> {
            BridgeHandler handler = handlers.get(handlerName);
            if (handler != null) {
                handler.handler(data, reply -> evaluateJavascript("window.WebViewJavascriptBridge_reply && window.WebViewJavascriptBridge_reply("
                        + quote(handlerName) + "," + quote(reply) + ")", null));
            }
        });
    }

    private static String quote(String value) {
        if (value == null) {
            return "null";
        }
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
