/*
 * Turns a key function of index and pair into one of index alone by looking up that index's pair
 * in items.
 */
package com.velrarix.core_common.compose

class DatePickerItemKeyLambda(private val key: kotlin.jvm.functions.Function2<kotlin.Int, kotlin.Pair<kotlin.Int, kotlin.String>, kotlin.Any>,
                              private val items: List<Pair<Int, String>>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
