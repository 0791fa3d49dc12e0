/*
 * Pins a badge to the parent's top-end corner and shows it only when the item's isSign is true.
 */
package com.velrarix.feature_home.main.compositions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import com.velrarix.feature_home.main.model.KingKongData

class KingKongBadgeConstraints(private val kingKongData: KingKongData) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        // Gone, unlike Invisible, also removes the badge from the layout.
        visibility = when {
            kingKongData.isSign -> Visibility.Visible
            else -> Visibility.Gone
        }
    }


}
