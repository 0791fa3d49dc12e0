/*
 * Sets a ConstraintLayout Measurer as the semantics designInfoProvider. As a Function1 over
 * SemanticsPropertyReceiver, an instance can serve as a semantics block.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class GroupBookingSucSemantics(private val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
