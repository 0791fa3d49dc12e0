/*
 * Another parameterless callback whose invoke does nothing each time it runs.
 */
package com.velrarix.feature_home.reseller

class FilterEmptyAction2 : () -> Unit {
    override fun invoke() {

    }
}
