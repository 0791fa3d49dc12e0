/*
 * Click handler that reports tab index 0 to the tab callback.
 */
package com.velrarix.feature_home.product

class TabZeroClickAction(private val onClickTab: (Int)-> Unit): () -> Unit {
    override fun invoke() {
        onClickTab.invoke(0)
    }
}
