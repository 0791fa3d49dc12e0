/*
 * Constraint block that centres an element vertically on heatLogo by linking both its top and
 * bottom to it, and places it right after curHeatLogo's end edge.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CurHeatLogoLayout(
  private val heatLogo: ConstrainedLayoutReference,
  private val curHeatLogo: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.bottom.linkTo(heatLogo.bottom)
    constrainAs.top.linkTo(heatLogo.top)
    constrainAs.start.linkTo(curHeatLogo.end)
  }
}
