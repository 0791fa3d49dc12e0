/*
 * Lazy-list item that renders the encyclopedia list through EncyclopediaCompose, with
 * EncyclopediaClick as the handler for each tap.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.main.model.EncyclopediaData

internal class EncyclopediaItem(
    private val encyclopediaList: List<EncyclopediaData>
) {

    @Composable
    fun LazyItemScope.invoke() {
        EncyclopediaCompose(
            list = encyclopediaList,
            Modifier.padding(top = if (encyclopediaList.isEmpty()) 0.dp else 20.dp),
            onClick = EncyclopediaClick
        )
    }

}
