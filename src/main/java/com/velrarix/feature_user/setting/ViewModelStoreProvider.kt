/*
 * Returns the activity's ViewModelStore each time it is invoked, as a no-argument function object.
 */
package com.velrarix.feature_user.setting

import androidx.activity.ComponentActivity

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
