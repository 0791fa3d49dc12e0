/*
 * Places an element 22 dp below the company reference, with its start edge aligned to the
 * company's start.
 */
package com.velrarix.feature_user.bank

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopToCompany(private val company: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(company.bottom, margin = 22.dp)
            // With no end constraint, the element keeps its own width.
            start.linkTo(company.start)
        }
    }
}
