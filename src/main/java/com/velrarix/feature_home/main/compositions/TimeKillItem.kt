/*
 * Lazy-list item that renders TimeKillCompose with the shared view model and 20.dp top and 14.dp
 * side padding, the same padding as the shortcut row.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.main.HomeViewModel

internal class TimeKillItem(
    private val viewModel: HomeViewModel
) {


    @Composable
    fun LazyItemScope.invoke(
    ) {

        TimeKillCompose(
            viewModel = viewModel,
            Modifier.padding(top = 20.dp, start = 14.dp, end = 14.dp),
        )

    }

}
