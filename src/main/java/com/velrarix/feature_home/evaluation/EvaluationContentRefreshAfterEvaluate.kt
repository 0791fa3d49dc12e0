/*
 * Suspending callback that asks the activity's view model to reload the evaluation list, passing
 * the label "afterEvaluate".
 */
package com.velrarix.feature_home.evaluation

import kotlinx.coroutines.CoroutineScope

internal class EvaluationContentRefreshAfterEvaluate(
    private val activity: EvaluationCenterActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.refreshEvaluationList("afterEvaluate")
    }
}
