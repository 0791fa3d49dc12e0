/*
 * Constraint block for a ConstraintLayout constrainAs call that places the composable's top 5.dp
 * below the bottom of the given deposit reference.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PreInfoDepositConstraint(
    private val deposit: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(deposit.bottom, 5.dp)
        }
    }
}
