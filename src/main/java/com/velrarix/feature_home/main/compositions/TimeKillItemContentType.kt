package com.velrarix.feature_home.main.compositions

/**
 * Always returns null; an out-of-range index throws before returning.
 */
internal class TimeKillItemContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reads the item only for its index check; no content type is used
        items[index]
        return null
    }
}
