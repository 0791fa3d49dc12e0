/*
 * Provides a shared callback object that does nothing when invoked.
 */
package com.velrarix.feature_home.main

internal object HomeGuideEmptyAction : () -> Unit {
    override fun invoke() {}
}
