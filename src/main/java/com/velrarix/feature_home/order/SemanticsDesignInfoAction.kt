/*
 * Semantics block that sets the given ConstraintLayout Measurer as the node's designInfoProvider,
 * so design information can be read from the semantics node.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsDesignInfoAction(
    private val measurer: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
