/*
 * Suspend callback that asks the held FocusRequester for focus when run.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class HariEncyclopediaDetailActivityRequestFocusAction(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws if the requester is not attached to a node.
        focusRequester.requestFocus()
    }

}
