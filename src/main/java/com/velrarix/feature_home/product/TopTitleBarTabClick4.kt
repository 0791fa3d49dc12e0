/*
 * A no-argument callback that reports a click on tab 4 to onClickTab.
 */
package com.velrarix.feature_home.product

class TopTitleBarTabClick4(private val onClickTab: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClickTab(4)
    }
}
