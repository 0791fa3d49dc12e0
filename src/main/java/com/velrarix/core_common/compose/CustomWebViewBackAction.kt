/*
 * Wraps a back handler that reads the WebView from its supplier only when invoked, so onBack gets
 * the current instance or null.
 */
package com.velrarix.core_common.compose

import android.webkit.WebView

import kotlinx.coroutines.CoroutineScope

/**
 * 返回时回调 [onBack]，WebView 在执行时读取
 */
private class CustomWebViewBackAction(
    private val onBack: ((WebView?) -> Unit),
    private val webView: () -> WebView?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onBack.invoke(webView())
    }
}
