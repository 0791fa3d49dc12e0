package com.velrarix.feature_home.main

import com.velrarix.feature_home.main.model.CartItemData

// All cart rows share the default content type.
internal class CartItemContentType(private val items: List<CartItemData>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
