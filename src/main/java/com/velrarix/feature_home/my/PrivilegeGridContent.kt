/*
 * Turns an array of PurViewData into lazy-grid cells, one per element, each showing an icon above
 * a name. PrivilegeGridContent is itself a function of LazyGridScope, so it can be passed wherever
 * grid content is expected. Calling it adds the cells, and each cell is drawn by PrivilegeGridItem
 * with the same shared modifier.
 */
package com.velrarix.feature_home.my

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.my.model.PurViewData

import unnamed.HelmetTheme

class PrivilegeGridContent constructor(
    private val datas: Array<PurViewData>,
    private val modifier: Modifier,
): (LazyGridScope) -> Unit  {

    override fun invoke(lazyGridScope: LazyGridScope) {
        // Positional arguments are count, key, span and contentType; with null keys, cells are
        // identified by position, and an empty array adds none.
        lazyGridScope.items(
            datas.size,
            null,
            null,
            { null }
        ) {
            // The index runs from zero to datas.size minus one, so it is always in bounds.
            PrivilegeGridItem(datas[it], modifier)
        }
    }
}

@Composable
private fun PrivilegeGridItem(data: PurViewData, itemModifier: Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = itemModifier.clickable(onClick = {})
    ) {
        // Crop scales the icon to fill the 44dp square, clipping any overflow.
        Image(
            painter = ImageManager.loadImage(data.icon),
            contentDescription = "",
            modifier = Modifier.size(44.dp),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = data.name,
            modifier = Modifier.padding(top = 10.dp),
            color = HelmetTheme.colors.textWhite,
            fontSize = 14.sp
        )
    }
}
