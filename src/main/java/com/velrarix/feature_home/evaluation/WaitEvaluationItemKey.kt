/*
 * Maps a list index to a key by applying the key function to that item.
 */
package com.velrarix.feature_home.evaluation

class WaitEvaluationItemKey(
    val key: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
