/*
 * Exposes the activity's ViewModelStore as a no-argument function, read again on each invoke call.
 */
package com.velrarix.feature_home.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
