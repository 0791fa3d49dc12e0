package com.velrarix.feature_home.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * viewModelStoreProvider
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Read on every call; throws if the activity is not yet attached to its application.
        return activity.viewModelStore
    }
}
