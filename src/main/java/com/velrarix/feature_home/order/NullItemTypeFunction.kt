/*
 * Maps any item, including null, to null, whatever its value.
 */
package com.velrarix.feature_home.order

internal object NullItemTypeFunction : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
