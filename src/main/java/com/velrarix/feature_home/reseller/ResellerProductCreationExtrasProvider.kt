/*
 * Supplies the CreationExtras used when a view model is created. It prefers the optional
 * producer's result and falls back to the activity's defaults otherwise.
 */
package com.velrarix.feature_home.reseller

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ResellerProductCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity : ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras? = null
        extrasProducer?.let { extras = it() }
        // A missing producer and a producer that returns null both end up with the activity's
        // default extras.
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
