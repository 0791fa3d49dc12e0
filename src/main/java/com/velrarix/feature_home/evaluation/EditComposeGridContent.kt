/*
 * Fills a lazy grid with the attached evaluation media. Each item gets a 94 dp square thumbnail
 * with a delete icon over its top-end corner. An add tile can follow the thumbnails. A delete
 * click goes to DeleteMediaAction with the activity and that item. The add tile is built by
 * EditComposeItemContent.
 */
package com.velrarix.feature_home.evaluation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.evaluation.model.EvaluateMediaModel

internal class EditComposeGridContent(
    val mediaList: List<EvaluateMediaModel>,
    val activity: EditEvaluationActivity,
    val context: Context
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        // Items have no explicit key, so they are identified by position, and deleting one shifts
        // later thumbnails into earlier slots.
        grid.items(
            mediaList.size,
        ) { index ->
            val item = mediaList[index]
            Box(
                Modifier.padding(top = 10.dp)
            ) {
                Box(modifier = Modifier.size(94.dp)) {
                    HelmetImageSquare(ImageManager.loadImage(item.imgUrl), 94.dp)
                    // The icon sits over the thumbnail's top-end corner, and a click removes just
                    // this item.
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.evaluation_ic_delete_img),
                        contentDescription = "",
                        Modifier
                            .align(Alignment.TopEnd)
                            .clickable(onClick = DeleteMediaAction(activity, item))
                    )
                }
            }
        }
        // The add tile is only offered while fewer than nine media are attached.
        if (mediaList.size < 9)
            // With eight media, for example, the add tile fills the ninth cell; at nine it is
            // omitted. The content is built and applied to this item scope at once.
            grid.item { EditComposeItemContent(activity, context)(this) }
    }
}
