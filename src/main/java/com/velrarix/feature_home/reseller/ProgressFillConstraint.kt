/*
 * Constraint block that sets an element on the progress reference, centred vertically. With bias
 * 0.95, a 20dp element on a 200dp bar starts 171dp in, which is 95% of the 180dp left over.
 */
package com.velrarix.feature_home.reseller

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ProgressFillConstraint(
    private val progress: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Horizontally placed close to the end of the progress bar
            linkTo(progress.start, progress.end, bias = 0.95f)
            // Linking top and bottom to the same reference centres the element vertically, because
            // the default bias is 0.5.
            linkTo(progress.top, progress.bottom)
        }
    }
}
