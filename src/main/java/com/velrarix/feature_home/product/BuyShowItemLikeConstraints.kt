/*
 * Places the like counter 12dp below the content text, its end 10dp in from the text's end,
 * opposite the avatar row.
 */
package com.velrarix.feature_home.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BuyShowItemLikeConstraints(private val ref_content: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(ref_content.bottom, margin = 12.dp)
      end.linkTo(ref_content.end, margin = 10.dp)
    }
  }
}
