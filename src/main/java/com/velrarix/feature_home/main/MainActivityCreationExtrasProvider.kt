package com.velrarix.feature_home.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * extrasProducer may be null or may return null; invoke still never returns null.
 */
class MainActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        // Fall back to the activity's defaults when there is no producer or it yields null
        return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
