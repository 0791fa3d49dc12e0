/*
 * Maps a specification to its value text, for use as the joinToString transform on the spec line.
 */
package com.velrarix.feature_home.main

import com.velrarix.feature_home.evaluation.model.SpecificationItem

internal object SpecificationValueText : (SpecificationItem) -> CharSequence {
    override fun invoke(it: SpecificationItem): CharSequence {
        return it.value
    }
}
