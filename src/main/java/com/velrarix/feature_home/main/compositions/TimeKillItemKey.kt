/*
 * Adapts an (index, item) key function into a key lookup that takes only the index.
 */
package com.velrarix.feature_home.main.compositions

internal class TimeKillItemKey(
    private val key: ((Int, Any) -> Any),
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
