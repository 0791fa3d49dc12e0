/*
 * Places the avatar-and-nickname row 12dp below the content text and 10dp in from the text's start
 * edge, so it lines up under the text's left side.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BuyShowItemAvatarConstraints(private val ref_content: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(ref_content.bottom, margin = 12.dp)
      start.linkTo(ref_content.start, margin = 10.dp)
    }
  }
}
