/*
 * A WebResourceError callback that ignores every error passed to it.
 */
package com.velrarix.core_common.compose

import android.webkit.WebResourceError

private object CustomWebViewErrorCallback : (WebResourceError) -> Unit {
    override fun invoke(it: WebResourceError) {
    }
}
