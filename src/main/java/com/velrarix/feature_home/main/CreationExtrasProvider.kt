/*
 * Supplies CreationExtras as a function object, preferring a caller-given producer and otherwise
 * falling back to the activity's defaults.
 */
package com.velrarix.feature_home.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A non-null producer's result is returned as is; only a null producer leads to the
        // activity's defaults.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
