/*
 * A WebSettings callback that leaves the settings it receives unchanged.
 */
package com.velrarix.core_common.compose

import android.webkit.WebSettings

private object CustomWebViewSettingsCallback : (WebSettings) -> Unit {
    override fun invoke(it: WebSettings) {
    }
}
