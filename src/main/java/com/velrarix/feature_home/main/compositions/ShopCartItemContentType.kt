package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.model.CartItemData

/**
 * Used as the content-type function, so every row gets a null content type.
 */
internal class ShopCartItemContentType(private val items: List<CartItemData>) :
    (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException before null is returned.
     */
    override operator fun invoke(index: Int): Any? {
        // No content type; the item is still looked up by index
        items[index]
        return null
    }
}
