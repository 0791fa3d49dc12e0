/*
 * Logs every nested-scroll and fling callback under one tag, then returns the interface's default,
 * which consumes no scroll or velocity, so attaching it changes no scrolling behaviour.
 */
package com.velrarix.feature_home.main.compositions

import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class SwipeItemScrollConnection : NestedScrollConnection {
    /**
     * Pre-scroll arrives before the child scrolls, so this log shows the full delta; post-scroll
     * shows what was left.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        Log.d(
            "SwipeItemCompose",
            "onPreScroll: available:${available}   source:${source}"
        )
        return super.onPreScroll(available, source)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        Log.d(
            "SwipeItemCompose",
            "onPostScroll: consumed:${consumed}   available:${available}   source:${source} "
        )
        return super.onPostScroll(consumed, available, source)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Post-fling is logged at error level, unlike the other three callbacks, which log at
        // debug level.
        Log.e(
            "SwipeItemCompose",
            "onPostFling: consumed:${consumed}   available:${available}"
        )
        return super.onPostFling(consumed, available)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        Log.d(
            "SwipeItemCompose",
            "onPreFling: available${available}"
        )
        return super.onPreFling(available)
    }
}
