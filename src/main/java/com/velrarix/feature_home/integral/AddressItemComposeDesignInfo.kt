/*
 * Hands a ConstraintLayout measurer to Compose semantics, so tooling can read the layout's design
 * info through designInfoProvider.
 */
package com.velrarix.feature_home.integral

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class AddressItemComposeDesignInfo(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.designInfoProvider = this.measurer
  }
}
