/*
 * A callable that yields ViewModel creation extras, taken from the given producer when one is
 * present.
 */
package com.velrarix.feature_home.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * creationExtrasProvider
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // A null producer, or a producer that returns null, falls back to the activity's default
        // extras.
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
