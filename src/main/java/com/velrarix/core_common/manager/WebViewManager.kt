/*
 * Hands out a WebView built on the application context inside a MutableContextWrapper, whose base
 * can be switched to a caller's context and back.
 */
package com.velrarix.core_common.manager

import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView
import com.example.common_tools.utils.LogUtils

object WebViewManager {

    private lateinit var applicationContext: Context

    private var webView: WebView? = null

    fun init(context: Context) {
        applicationContext = context.applicationContext
        val mutableContextWrapper =
            MutableContextWrapper(applicationContext)
        webView = WebView(mutableContextWrapper)

        LogUtils.e("webview初始化成功")
    }

    /**
     * init runs on every call, so each call builds a fresh WebView, replaces the held one, and
     * points its wrapper at the given context.
     */
    fun getWebView(context: Context): WebView {
        init(context)
        val webView = webView!!
        val baseContext = webView.context
        if (baseContext is MutableContextWrapper) {
            baseContext.baseContext = context
        }
        return webView
    }

    /**
     * Switches the held WebView's wrapper back to the application context; does nothing when none
     * is held.
     */
    fun resetWebView(){
        val webView = webView?.context
        if (webView != null) {
            (webView as MutableContextWrapper).baseContext = applicationContext
        }
    }

    /**
     * Only drops the reference; the next getWebView builds a new one.
     */
    fun destroyWebView(){
        webView = null
    }



}
