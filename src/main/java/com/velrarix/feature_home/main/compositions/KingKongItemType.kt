package com.velrarix.feature_home.main.compositions

/**
 * The items lookup still runs first, so an out-of-range index throws.
 */
class KingKongItemType(private val items: List<Any?>) : (Int) -> Any? {
    // Items have no content type, so this is always null
    override fun invoke(index: Int): Any? = items[index].let { null }


}
