/*
 * Semantics block that stores the given Measurer as the node's designInfoProvider, so readers of
 * the semantics tree can query ConstraintLayout design information from it.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintLayoutSemantics(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
