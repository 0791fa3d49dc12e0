package com.velrarix.feature_home.product.compositions

// Default content type for lazy items: every item has no content type.
internal object ItemsDefaultContentType : (Any?) -> Any? {
    /**
     * One shared instance serves every list that gives no content type.
     */
    override fun invoke(item: Any?): Any? = null
}
