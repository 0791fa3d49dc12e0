/*
 * Supplies the activity's default ViewModel factory as a no-argument function. Each call reads
 * defaultViewModelProviderFactory at that moment rather than holding on to one factory.
 */
package com.velrarix.feature_home.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
