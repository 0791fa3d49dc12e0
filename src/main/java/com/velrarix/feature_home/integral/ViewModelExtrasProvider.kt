/*
 * Supplies ViewModel creation extras: the producer's result when a producer exists and returns
 * non-null, otherwise the activity's default extras.
 */
package com.velrarix.feature_home.integral

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) :
        () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
