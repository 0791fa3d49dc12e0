/*
 * Supplies view-model creation extras, using the producer the caller gives and otherwise the
 * activity's defaults.
 */
package com.velrarix.feature_home.seckill

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class InitScreenCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The fallback applies only when no producer was given.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
