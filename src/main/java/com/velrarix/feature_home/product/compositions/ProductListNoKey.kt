package com.velrarix.feature_home.product.compositions

/**
 * Default content type for product list items: every item maps to null.
 */
object ProductListNoKey : (Nothing) -> Nothing? {
    /**
     * Taking Nothing makes this assignable wherever any (T) -> Any? is expected.
     */
    override fun invoke(item: Nothing) = null
}
