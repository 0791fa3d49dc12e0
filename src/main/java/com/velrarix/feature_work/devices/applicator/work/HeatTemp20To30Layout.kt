/*
 * Constraint block that centres an element vertically in the parent and horizontally in the gap
 * between temp20's end and temp30's start, because both sides are linked.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HeatTemp20To30Layout(
  private val temp20: ConstrainedLayoutReference,
  private val temp30: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(constrainAs.parent.top)
    constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    constrainAs.start.linkTo(temp20.end)
    constrainAs.end.linkTo(temp30.start)
  }
}
