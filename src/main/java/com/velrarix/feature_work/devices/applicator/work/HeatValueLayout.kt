/*
 * Constraint block that pins an element to the parent's end edge and centres it vertically on
 * heatTempValue, so it stays on that value's row.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HeatValueLayout(private val heatTempValue: ConstrainedLayoutReference) :
  Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(heatTempValue.top)
    constrainAs.end.linkTo(constrainAs.parent.end)
    constrainAs.bottom.linkTo(heatTempValue.bottom)
  }
}
