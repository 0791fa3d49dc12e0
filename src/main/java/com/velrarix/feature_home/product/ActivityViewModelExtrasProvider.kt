/*
 * Supplies view-model creation extras as a plain function, using the caller's producer when one is
 * given instead of the activity's defaults.
 */
package com.velrarix.feature_home.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With no producer, the activity's default extras are read again on every call.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
