/*
 * Supplies a function that returns a SpecificationItem's value as its text.
 */
package com.velrarix.feature_home.product

import com.velrarix.feature_home.evaluation.model.SpecificationItem

object EvaluationSpecificationText : Function1<SpecificationItem, CharSequence> {
    override fun invoke(it: SpecificationItem): CharSequence {
        return it.value
    }
}
