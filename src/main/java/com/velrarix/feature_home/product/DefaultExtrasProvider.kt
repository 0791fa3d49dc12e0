/*
 * Supplies CreationExtras for ViewModel creation, using the caller's producer first and the
 * activity's defaults when the producer is absent or returns null.
 */
package com.velrarix.feature_home.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?,private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
