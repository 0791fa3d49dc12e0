/*
 * Renders the evidence section of the after-sales form: a heading, then a horizontal row of 80 dp
 * thumbnails with delete badges, followed by an add slot. The list is read from the caller, and
 * the activity is called back for removing an item and for drawing the add slot.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.evaluation.model.AfterSaleMediaData

@Composable
internal fun ColumnScope.EvidenceColumnContent(
    mediaList: List<AfterSaleMediaData>?,
    activity: OrderApplyAfterSalesActivity,
) {
    HelmetTextContent("\u4e0a\u4f20\u51ed\u8bc1")
    val list = mediaList
    // A null list hides the whole row, including the add slot, while an empty list still shows the
    // add slot.
    if (list != null) {
        LazyRow(
            Modifier.padding(top = 10.dp),
            rememberLazyListState(),
        ) {
            // Each media entry becomes one thumbnail, and its badge hands that same entry to
            // activity.removeMedia.
            items(list) { data ->
                Box(Modifier.padding(top = 10.dp, end = 10.dp)) {
                    Box(Modifier.size(80.dp)) {
                        HelmetImageSquare(ImageManager.loadImage(data.image), 80.dp)
                        // Delete badge in the top end corner of each thumbnail
                        Image(
                            ResourceUtils.getPainter(R.drawable.evaluation_ic_delete_img),
                            "",
                            Modifier.align(Alignment.TopEnd).clickable { activity.removeMedia(data) },
                        )
                    }
                }
            }
            // The add slot is only offered while fewer than nine items are present
            if (list.size < 9) {
                // With eight items the slot still appears, but at nine it is left out.
                item {
                    activity.AddMediaItem()
                }
            }
        }
    }
}
