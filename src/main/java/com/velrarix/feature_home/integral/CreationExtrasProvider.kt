/*
 * Supplies ViewModel creation extras, using the given producer when present and the activity's
 * default extras when the producer is null.
 */
package com.velrarix.feature_home.integral

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
  override fun invoke(): CreationExtras = (this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras)
}
