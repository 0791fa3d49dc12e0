/*
 * Constraint block that places an element right after heatLogo's end edge and centres it
 * vertically on heatLogo by pinning both top and bottom to it.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HeatLogoLayout(private val heatLogo: ConstrainedLayoutReference) :
  Function1<ConstrainScope, Unit> {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.start.linkTo(heatLogo.end)
    constrainAs.top.linkTo(heatLogo.top)
    constrainAs.bottom.linkTo(heatLogo.bottom)
  }
}
