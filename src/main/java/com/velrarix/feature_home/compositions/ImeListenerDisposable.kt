/*
 * Removes the given global-layout listener from the view's tree observer when the enclosing
 * Compose DisposableEffect is disposed.
 */
package com.velrarix.feature_home.compositions

import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

class ImeListenerDisposable(private val view: View, private val onGlobalListener: ViewTreeObserver.OnGlobalLayoutListener) : DisposableEffectResult {

    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
    }
}
