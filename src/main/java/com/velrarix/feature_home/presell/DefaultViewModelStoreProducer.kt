/*
 * Supplies the activity's ViewModelStore on each call, so view models built with it are scoped to
 * that activity.
 */
package com.velrarix.feature_home.presell

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
