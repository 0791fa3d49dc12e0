/*
 * Supplies the activity's view model store on each call, so view models obtained through it are
 * scoped to that activity.
 */
package com.velrarix.feature_home.reseller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ResellerProductViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
