/*
 * Stateless mapper that returns a specification item's value as text to display.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.evaluation.model.SpecificationItem

internal object SpecificationValueText : (SpecificationItem) -> CharSequence {
    override fun invoke(it: SpecificationItem): CharSequence = it.value
}
