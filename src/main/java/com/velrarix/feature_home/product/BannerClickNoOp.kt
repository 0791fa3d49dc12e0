/*
 * Supplies a shared click handler that does nothing when invoked.
 */
package com.velrarix.feature_home.product

internal object BannerClickNoOp : Function0<Unit> {

    override fun invoke() = Unit
}
