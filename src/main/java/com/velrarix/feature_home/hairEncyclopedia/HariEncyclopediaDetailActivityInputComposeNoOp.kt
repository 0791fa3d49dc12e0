/*
 * A shared stateless callback that does nothing when invoked.
 */
package com.velrarix.feature_home.hairEncyclopedia

internal object HariEncyclopediaDetailActivityInputComposeNoOp : () -> Unit {
    override fun invoke() {
        // NO-OP
    }
}
