/*
 * Constraint block for the last slot, centred vertically in the parent and horizontally between
 * temp30's end and the parent's end edge.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HeatTemp30Layout(private val temp30: ConstrainedLayoutReference) :
  Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(constrainAs.parent.top)
    constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    constrainAs.start.linkTo(temp30.end)
    constrainAs.end.linkTo(constrainAs.parent.end)
  }
}
