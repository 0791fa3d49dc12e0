/*
 * Returns the activity's ViewModelStore on each call, so the store is read at invocation time.
 */
package com.velrarix.feature_home.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
