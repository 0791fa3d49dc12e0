/*
 * Pins the cover to the card's top and links it to both parent side edges.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope

internal object BuyShowItemCoverConstraints : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(parent.top)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
    }
  }
}
