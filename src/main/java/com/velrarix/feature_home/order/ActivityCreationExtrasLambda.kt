/*
 * Supplies the CreationExtras for an activity-scoped ViewModel lookup as a zero-argument function
 * object, preferring a producer passed in by the caller.
 */
package com.velrarix.feature_home.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * Only a null producer falls back to the activity's default extras.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
