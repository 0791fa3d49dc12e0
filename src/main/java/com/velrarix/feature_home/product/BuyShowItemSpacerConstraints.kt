/*
 * Puts the spacer's top directly against the avatar's bottom with no margin; it has no horizontal
 * links.
 */
package com.velrarix.feature_home.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BuyShowItemSpacerConstraints(private val ref_avatar: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(ref_avatar.bottom)
    }
  }
}
