/*
 * Click handler that reports tab index 4 to the tab callback.
 */
package com.velrarix.feature_home.product

class TabFourClickAction(private val onClickTab: (Int)-> Unit): () -> Unit {
    override fun invoke() {
        onClickTab.invoke(4)
    }
}
