package com.velrarix.core_common.compose

import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows web content: an http(s) address is loaded, anything else is taken as HTML (rich text from
 * the server) and shown scaled to the screen width.
 */
@Composable
fun WebViewCompose(
    webContent: String,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                settings.javaScriptEnabled = true
            }
        },
        modifier = modifier,
        update = { webView ->
            if (webContent.startsWith("http://") || webContent.startsWith("https://")) {
                webView.loadUrl(webContent)
            } else {
                webView.loadDataWithBaseURL(null, htmlPage(webContent), "text/html", "utf-8", null)
            }
        },
    )
}

/** Wraps an HTML fragment so that images fit the width. */
internal fun htmlPage(body: String): String =
    "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
        "<style>img{max-width:100%;height:auto}body{margin:0;word-wrap:break-word}</style></head>" +
        "<body>$body</body></html>"

/** Plays the video at url with the player's own controls; the player is released on leaving. */
@Composable
fun VideoPlayerCompose(
    url: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }
    }
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    AndroidView(
        factory = { StyledPlayerView(it).apply { this.player = player } },
        modifier = modifier,
        update = { it.player = player },
    )
}

/** A picker row's click: scrolls the list so that the row at index comes to the centre. */
class ItemClickScroll(
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            listState.animateScrollToItem(index)
        }
    }
}

/** The client of [CustomWebviewCompose]'s page: it keeps links inside the view. */
class MyWebviewClient(webView: BridgeWebView) : BridgeWebViewClient(webView) {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        super.shouldOverrideUrlLoading(view, request)
}
