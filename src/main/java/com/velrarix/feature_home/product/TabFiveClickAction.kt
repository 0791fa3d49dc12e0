/*
 * Click handler that reports tab index 5 to the tab callback.
 */
package com.velrarix.feature_home.product

class TabFiveClickAction(private val onClickTab: (Int)-> Unit): () -> Unit {
    override fun invoke() {
        onClickTab.invoke(5)
    }
}
