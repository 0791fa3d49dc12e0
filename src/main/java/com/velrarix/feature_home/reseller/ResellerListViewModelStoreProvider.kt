/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels resolved through it are
 * held by that activity.
 */
package com.velrarix.feature_home.reseller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ResellerListViewModelStoreProvider(private val thisViewModels: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
