/*
 * Semantics block that sets a ConstraintLayout Measurer as the node's designInfoProvider, so the
 * layout's design information can be reached through the semantics tree. An instance can be passed
 * wherever a SemanticsPropertyReceiver lambda is expected.
 */
package com.velrarix.feature_home.integral

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(val layoutInformationReceiver: Measurer): Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The cast throws ClassCastException if this Measurer does not implement
        // DesignInfoProvider.
        semantics.designInfoProvider = layoutInformationReceiver as DesignInfoProvider
    }
}
