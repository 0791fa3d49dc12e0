/*
 * Constraint block that centres an element vertically in the parent and horizontally in the gap
 * between temp15's end and temp25's start, because both sides are linked.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HeatTemp15To25Layout(
  private val temp15: ConstrainedLayoutReference,
  private val temp25: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(constrainAs.parent.top)
    constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    constrainAs.start.linkTo(temp15.end)
    constrainAs.end.linkTo(temp25.start)
  }
}
