/*
 * Hands out the activity's view model store, read again on each call rather than captured when
 * constructed.
 */
package com.velrarix.feature_home.integral

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class IntegralConfirmOrderActivityViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
