/*
 * A titled filter of options, single-choice by default unless TYPE_MULTIPLE is passed.
 */
package com.velrarix.feature_home.reseller.model

data class ProductFilterData(
    val title: String,
    val options: List<OptionItemData>,
    val type: Int = TYPE_SINGLE
) {
    companion object {
        const val TYPE_SINGLE = 1
        const val TYPE_MULTIPLE = 2
    }
}
