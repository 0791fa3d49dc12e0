/*
 * A key function that ignores its item and always returns null.
 */
package com.velrarix.feature_home.evaluation

object EditComposeItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
