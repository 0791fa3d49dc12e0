/*
 * Returns the activity's default ViewModel factory each time it is invoked, wrapped as a
 * no-argument function.
 */
package com.velrarix.feature_user.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
