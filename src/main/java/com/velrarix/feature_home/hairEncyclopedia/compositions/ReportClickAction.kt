/*
 * Forwards a report tap to the optional callback; a null callback makes the click do nothing.
 */
package com.velrarix.feature_home.hairEncyclopedia.compositions

internal class ReportClickAction(private val onClickReport: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        click()
    }

    private fun click() {
        onClickReport?.invoke()
    }
}
