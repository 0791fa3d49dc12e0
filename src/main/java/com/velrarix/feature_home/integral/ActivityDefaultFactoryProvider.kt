/*
 * Returns the activity's default ViewModel factory each time it is invoked, for lazy ViewModel
 * lookup.
 */
package com.velrarix.feature_home.integral

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
