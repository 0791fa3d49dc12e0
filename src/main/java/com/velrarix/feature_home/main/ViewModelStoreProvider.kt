/*
 * Exposes an activity's ViewModelStore through a no-argument function, so it can be passed where a
 * store supplier is expected.
 */
package com.velrarix.feature_home.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
