/*
 * Turns a per-item key function into an index-based one via items[index].
 */
package com.velrarix.feature_home.evaluation

class EditComposeItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
