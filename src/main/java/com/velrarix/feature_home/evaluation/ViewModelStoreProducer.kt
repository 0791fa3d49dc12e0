/*
 * Returns the activity's ViewModelStore on each call, so view models live in that activity's
 * store.
 */
package com.velrarix.feature_home.evaluation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
