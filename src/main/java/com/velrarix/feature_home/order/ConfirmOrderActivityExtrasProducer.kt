package com.velrarix.feature_home.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the view model creation extras, falling back to the activity's defaults
class ConfirmOrderActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Activity defaults apply only when no producer is given; a given producer's extras are
        // always returned.
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
