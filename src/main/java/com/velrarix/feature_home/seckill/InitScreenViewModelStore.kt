/*
 * Returns the activity's ViewModelStore, so view models resolved through it share the activity's
 * store.
 */
package com.velrarix.feature_home.seckill

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class InitScreenViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
