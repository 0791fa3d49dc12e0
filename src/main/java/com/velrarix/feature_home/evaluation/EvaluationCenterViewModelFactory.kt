/*
 * Returns the activity's default view model factory on each call, for use where a function
 * producing a factory is expected.
 */
package com.velrarix.feature_home.evaluation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class EvaluationCenterViewModelFactory(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
