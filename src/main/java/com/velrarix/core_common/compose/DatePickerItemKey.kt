package com.velrarix.core_common.compose

// The first value of each pair serves as the lazy list item key.
object DatePickerItemKey : kotlin.jvm.functions.Function2<Int, kotlin.Pair<kotlin.Int, kotlin.String>, kotlin.Int> {
    /**
     * The index is ignored, so two pairs with equal first values would clash as keys.
     */
    override fun invoke(index: Int, pair: Pair<Int, String>): Int {
        return pair.first
    }
}
