package com.velrarix.feature_home.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,private val activity: ComponentActivity): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Caller-supplied extras win; a null producer falls back to activity defaults.
        return extrasProducer?.invoke() ?:activity.defaultViewModelCreationExtras
    }
}
