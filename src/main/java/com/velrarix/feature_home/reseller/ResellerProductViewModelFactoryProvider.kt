/*
 * Supplies the activity's default view model factory, read from the activity on each call rather
 * than captured when this object is constructed.
 */
package com.velrarix.feature_home.reseller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ResellerProductViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
