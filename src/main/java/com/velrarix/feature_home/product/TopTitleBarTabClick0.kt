/*
 * A no-argument callback that reports a click on tab 0 to onClickTab.
 */
package com.velrarix.feature_home.product

class TopTitleBarTabClick0(private val onClickTab: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClickTab(0)
    }
}
