/*
 * The row is drawn purely from its parameters and holds no state of its own. Each element of
 * mediaList becomes one Box tile, and its image address decides between a video and a picture.
 * Deleting and adding happen only through the callbacks, so the caller must change mediaList for
 * the row to update.
 */
package com.velrarix.feature_home.evaluation

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.VideoPlayerCompose
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.evaluation.model.AfterSaleMediaData
import unnamed.HelmetTheme

/**
 * An after-sale's pictures and video in one row of 80dp tiles (modifier1 on each tile). A video
 * (an ".mp4" address) plays in its tile with autoPlay, else it shows its cover and opens the player
 * when tapped. showDelete puts a delete badge on each tile (onDelete), showAdd ends the row with an
 * add tile (onAdd).
 */
@Composable
fun ResultAfterSaleMediaPlayerCompose(
    modifier: Modifier = Modifier,
    mediaList: List<AfterSaleMediaData>,
    modifier1: Modifier = Modifier,
    autoPlay: Boolean = false,
    showDelete: Boolean = false,
    showAdd: Boolean = false,
    onDelete: (AfterSaleMediaData) -> Unit = {},
    onAdd: () -> Unit = {},
) {
    // spacedBy puts 10dp between neighbouring tiles only. Three media plus the add tile give 4 ×
    // 80dp + 3 × 10dp = 350dp of content, and LazyRow scrolls if that is wider than the row.
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Tiles follow list order, with one per element; an empty list shows no media tiles at
        // all.
        items(mediaList) { media ->
            Box(modifier = modifier1.size(80.dp)) {
                // This is a case-sensitive suffix check on the whole string. "a.mp4" is a video,
                // but "a.MP4" or "a.mp4?x=1" falls into the picture branch.
                if (media.image.endsWith(".mp4")) {
                    if (autoPlay) {
                        // matchParentSize fills the 80dp box without changing the box's own size.
                        VideoPlayerCompose(url = media.image, modifier = Modifier.matchParentSize())
                    } else {
                        // The same address is handed to the image loader as the cover, and only
                        // this cover is clickable.
                        HelmetImageSquare(
                            ImageManager.loadImageDefaultPlaceholder(media.image),
                            80.dp,
                            Modifier.clickable {
                                // Tapping routes to the player path, with the video address under
                                // the "param_string" key.
                                ActivityManager.router(
                                    "/Common/ActivityVideoPlay",
                                    Bundle().apply { putString("param_string", media.image) }
                                )
                            }
                        )
                        // Declared after the cover, so Box draws it on top, centred.
                        Icon(
                            imageVector = Icons.Filled.PlayArrow,
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.Center),
                            tint = HelmetTheme.colors.textWhite
                        )
                    }
                } else {
                    // Pictures get no click handler, so tapping one does nothing.
                    HelmetImageSquare(ImageManager.loadImageDefaultPlaceholder(media.image), 80.dp)
                }
                // Declared last, so the badge sits over the picture, the cover or the playing
                // video, in the top end corner. A tap passes this tile's element to onDelete.
                if (showDelete) {
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.evaluation_ic_delete_img),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.TopEnd).clickable { onDelete(media) }
                    )
                }
            }
        }
        // The add tile always comes after every media tile, and with an empty mediaList it is the
        // only tile.
        if (showAdd) {
            item {
                // clip comes before background, so the gap colour follows the rounded shape.
                // clickable comes after clip, so the touch feedback is clipped as well.
                Box(
                    modifier = modifier1
                        .size(80.dp)
                        .clip(HelmetTheme.shapes.clipRoundedCorner)
                        .background(HelmetTheme.colors.bgGap)
                        .clickable(onClick = onAdd),
                    contentAlignment = Alignment.Center
                ) {
                    // The "+" is centred by the Box's contentAlignment.
                    Text(text = "+", color = HelmetTheme.colors.textHint, fontSize = 28.sp)
                }
            }
        }
    }
}
