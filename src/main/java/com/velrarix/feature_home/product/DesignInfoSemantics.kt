/*
 * Wraps a ConstraintLayout Measurer as a semantics block.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// Exposes the layout measurer to design tooling through semantics.
class DesignInfoSemantics(private val measurer: Measurer):Function1<SemanticsPropertyReceiver, Unit> {

  override fun invoke(receiver: SemanticsPropertyReceiver) {
    // Each invocation sets the same measurer as designInfoProvider.
    receiver.designInfoProvider = measurer
  }


}
