/*
 * Supplies view model creation extras by calling the optional producer first, and using the
 * activity's default extras when it is absent.
 */
package com.velrarix.feature_home.integral

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class IntegralConfirmOrderActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        // A producer that returns null also falls through to the defaults.
        if (extras != null) return extras
        return activity.defaultViewModelCreationExtras
    }
}
