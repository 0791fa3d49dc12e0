/*
 * Item function that ignores its argument and always returns null.
 */
package com.velrarix.feature_home.product

internal object DrawerItemsNull : Function1<Any?, Any?> {

    override fun invoke(item: Any?) = null
}
