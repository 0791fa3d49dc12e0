/*
 * Supplies view model creation extras: the producer's result when the producer exists and returns
 * non-null, otherwise the activity's default extras.
 */
package com.velrarix.feature_home.evaluation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EvaluationCenterViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
