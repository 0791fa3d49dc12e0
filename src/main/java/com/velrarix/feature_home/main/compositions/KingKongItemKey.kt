/*
 * Builds a list key from an index and the item at that index.
 */
package com.velrarix.feature_home.main.compositions

class KingKongItemKey(private val items: List<Any?>, private val key: (Int, Any?) -> Any) :
    (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])


}
