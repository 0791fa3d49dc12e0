package com.velrarix.feature_home.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity:ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // ViewModels live in the activity's store, which survives configuration changes.
        return activity.viewModelStore
    }
}
