/*
 * A callback object whose invoke takes no action when it is called.
 */
package com.velrarix.feature_home.reseller

class FilterEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
