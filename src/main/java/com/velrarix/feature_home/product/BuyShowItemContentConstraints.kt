/*
 * Places the content text 10dp below the cover, linked 10dp in from both parent edges, with its
 * width set to match the parent.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BuyShowItemContentConstraints(private val ref_cover: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(ref_cover.bottom, margin = 10.dp)
      start.linkTo(parent.start, margin = 10.dp)
      end.linkTo(parent.end, margin = 10.dp)
      width = Dimension.matchParent
    }
  }
}
