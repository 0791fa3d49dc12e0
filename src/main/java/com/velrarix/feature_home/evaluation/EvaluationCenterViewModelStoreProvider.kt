/*
 * Returns the activity's view model store, so view models taken from it live as long as the
 * activity.
 */
package com.velrarix.feature_home.evaluation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class EvaluationCenterViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    override fun invoke() = activity.viewModelStore
}
