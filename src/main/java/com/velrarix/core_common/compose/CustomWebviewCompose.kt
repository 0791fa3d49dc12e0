/*
 * Hosts a BridgeWebView inside Compose through AndroidView, configuring and loading it once in the
 * factory and routing system back presses to the caller. Caller hooks run in a set order:
 * initSetting after the default settings, then initWebView after the url is loaded and the view is
 * stored. The remembered bridgeWebView state links creation to BackHandler, which passes it to
 * onBack.
 */
package com.velrarix.core_common.compose

import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.viewinterop.AndroidView
import com.github.lzyzsd.jsbridge.BridgeWebView
import kotlinx.coroutines.launch

@Composable
fun CustomWebviewCompose(
    modifier: Modifier = Modifier,
    url: String,
    onBack: ((BridgeWebView?) -> Unit) = {},
    onProgressChange: ((progress: Int) -> Unit) = {},
    initSetting: ((WebSettings) -> Unit) = {},
    initWebView: ((BridgeWebView) -> Unit) = {},
    onReceivedError: ((WebResourceError) -> Unit) = {}
) {

    val coroutineScope = rememberCoroutineScope()

    // Stays null until the factory runs, so onBack must accept null.
    var bridgeWebView: BridgeWebView? by remember { mutableStateOf(null) }

    AndroidView(
        factory = {
            BridgeWebView(it).apply {
                this.settings.javaScriptEnabled = true
                this.settings.javaScriptCanOpenWindowsAutomatically = true
                this.settings.useWideViewPort = true
                this.settings.loadWithOverviewMode = true
                this.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // Runs after the defaults so caller values override them.
                initSetting(this.settings)
                this.webViewClient = MyWebviewClient(this)
                this.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        onProgressChange(newProgress)
                        super.onProgressChanged(view, newProgress)
                    }
                }
                // The factory runs only when the view is created, so the page loads once here.
                loadUrl(url)
                bridgeWebView = this
                initWebView(this)
            }
        },
        modifier = modifier
            .clipToBounds()
    )

    // Consumes every back press while composed, leaving navigation to onBack.
    BackHandler {
        coroutineScope.launch {
            onBack(bridgeWebView)
        }
    }
}
