/*
 * Constraint block that pins an element to the parent's start edge and centres it vertically on
 * heatLogo, so it sits in that row.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HeatLogoStartLayout(private val heatLogo: ConstrainedLayoutReference) :
  Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(heatLogo.top)
    constrainAs.bottom.linkTo(heatLogo.bottom)
    constrainAs.start.linkTo(constrainAs.parent.start)
  }
}
