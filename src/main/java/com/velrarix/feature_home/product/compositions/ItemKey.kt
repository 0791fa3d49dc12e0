/*
 * Adapts an optional per-item key lambda into an index-based key lookup, returning null instead of
 * a function when no key is given.
 */
package com.velrarix.feature_home.product.compositions

@Suppress("FunctionName")
internal fun <T> ItemKey(items: List<T>, key: ((item: T) -> Any)?): ((index: Int) -> Any)? =
    if (key == null) null else ItemKey(key as ((Any?) -> Any), items)

private class ItemKey(
    private val key:(item:Any?) -> Any,
    private val items:List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
