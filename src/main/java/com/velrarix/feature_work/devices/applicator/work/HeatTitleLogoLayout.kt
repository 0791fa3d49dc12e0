/*
 * Constraint block that places an element after heatTitle's end edge but centres it vertically on
 * heatLogo, so its row mixes two references.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HeatTitleLogoLayout(
  private val heatTitle: ConstrainedLayoutReference,
  private val heatLogo: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.start.linkTo(heatTitle.end)
    constrainAs.top.linkTo(heatLogo.top)
    constrainAs.bottom.linkTo(heatLogo.bottom)
  }
}
