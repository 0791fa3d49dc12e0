/*
 * A no-argument callback that reports a click on tab 3 to onClickTab.
 */
package com.velrarix.feature_home.product

class TopTitleBarTabClick3(private val onClickTab: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClickTab(3)
    }
}
