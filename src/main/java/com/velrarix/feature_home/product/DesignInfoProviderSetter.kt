/*
 * Wraps a Measurer as a reusable semantics block: when invoked on a SemanticsPropertyReceiver, it
 * registers that measurer as the design info provider.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

private class DesignInfoProviderSetter(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.setDesignInfoProvider(measurer)
    }
}
