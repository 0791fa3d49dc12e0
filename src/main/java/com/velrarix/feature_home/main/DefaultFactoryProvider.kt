/*
 * Exposes an activity's default ViewModelProvider.Factory through a no-argument function, reading
 * it from the activity on each call.
 */
package com.velrarix.feature_home.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
