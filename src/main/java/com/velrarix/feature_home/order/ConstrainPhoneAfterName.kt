/*
 * Constrain block that places an element 10dp after the end of tvPhone, with its top aligned to
 * tvPhone's top.
 */
package com.velrarix.feature_home.order

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainPhoneAfterName(private val tvPhone: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(phoneRef: ConstrainScope) {
        phoneRef.start.linkTo(tvPhone.end, margin = 10.dp)
        phoneRef.top.linkTo(tvPhone.top)
    }
}
