/*
 * Supplies CreationExtras for ViewModel creation and prefers extras from a producer the caller
 * passes in.
 */
package com.velrarix.feature_home.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Uses the activity's default extras when the producer is null or returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
