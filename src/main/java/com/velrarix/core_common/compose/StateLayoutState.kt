/*
 * Holds a Compose-observable integer that StateLayout reads to pick its slot; showEmpty and
 * showContent switch it.
 */
package com.velrarix.core_common.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class StateLayoutState {

    /**
     * Starts at STATE_CONTENT, so content shows first.
     */
    var state by mutableStateOf(STATE_CONTENT)

    fun showEmpty() {
        state = STATE_EMPTY
    }

    fun showContent() {
        state = STATE_CONTENT
    }

    companion object {
        const val STATE_CONTENT = 0
        const val STATE_EMPTY = 1
    }
}
