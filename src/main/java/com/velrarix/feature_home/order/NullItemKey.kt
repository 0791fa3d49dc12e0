package com.velrarix.feature_home.order

// Default item key: every item maps to no key
internal object NullItemKey: (Any) -> Nothing? {
    /**
     * The item is ignored. Every item gets null, so none has a key of its own.
     */
    override fun invoke(item: Any): Nothing? {
        return null
    }
}
