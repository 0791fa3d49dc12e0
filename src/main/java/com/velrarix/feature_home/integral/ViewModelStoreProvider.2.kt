package com.velrarix.feature_home.integral

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Ties view models to the activity's store, so they live as long as the activity.
 */
internal class ViewModelStoreProvider(private val activity: ComponentActivity) :
        () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
