/*
 * Derives each row key from its index and the item there.
 */
package com.velrarix.core_common.compose

private class PickerColumnItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
